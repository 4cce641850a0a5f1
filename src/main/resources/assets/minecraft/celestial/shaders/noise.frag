#version 120

// A rounded rectangle of rectSize with grain: noiseS is how strongly each pixel's brightness is
// varied. The quad is the rectangle grown by one on each side. Corner colours: bottom-left,
// bottom-right, top-right, top-left.
uniform vec2 rectSize;
uniform float radius;
uniform float noiseS;
uniform vec4 color1;
uniform vec4 color2;
uniform vec4 color3;
uniform vec4 color4;

float roundedBox(vec2 center, vec2 halfSize, float r) {
    vec2 q = abs(center) - halfSize + r;
    return min(max(q.x, q.y), 0.0) + length(max(q, 0.0)) - r;
}

float random(vec2 p) {
    return fract(sin(dot(p, vec2(12.9898, 78.233))) * 43758.5453);
}

void main() {
    vec2 quad = rectSize + 2.0;
    vec2 st = vec2(gl_TexCoord[0].s, gl_TexCoord[0].t);
    vec4 color = mix(mix(color1, color2, st.x), mix(color4, color3, st.x), st.y);
    float distance = roundedBox(st * quad - quad * 0.5, rectSize * 0.5, radius);
    float grain = (random(gl_FragCoord.xy) - 0.5) * noiseS;
    gl_FragColor = vec4(clamp(color.rgb + grain, 0.0, 1.0), color.a * (1.0 - smoothstep(-0.5, 0.5, distance)));
}
