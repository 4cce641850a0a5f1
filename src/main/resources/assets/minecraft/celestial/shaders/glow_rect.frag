#version 120

// A rounded rectangle of width x height with a glow of glowRadius around it. The quad is the
// rectangle grown by glowRadius + 1 on each side. Corner colours: bottom-left, bottom-right,
// top-right, top-left.
uniform float width;
uniform float height;
uniform float radius;
uniform float glowRadius;
uniform vec4 color1;
uniform vec4 color2;
uniform vec4 color3;
uniform vec4 color4;

float roundedBox(vec2 center, vec2 halfSize, float r) {
    vec2 q = abs(center) - halfSize + r;
    return min(max(q.x, q.y), 0.0) + length(max(q, 0.0)) - r;
}

void main() {
    vec2 size = vec2(width, height);
    vec2 quad = size + 2.0 + 2.0 * glowRadius;
    vec2 st = vec2(gl_TexCoord[0].s, 1.0 - gl_TexCoord[0].t);
    vec4 color = mix(mix(color1, color2, st.x), mix(color4, color3, st.x), st.y);
    float distance = roundedBox(st * quad - quad * 0.5, size * 0.5, radius);
    float glow = 1.0 - smoothstep(0.0, max(glowRadius, 0.001), distance);
    gl_FragColor = vec4(color.rgb, color.a * glow * glow);
}
