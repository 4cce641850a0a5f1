#version 120

// The outline, thickness wide, of a rounded rectangle of width x height; the quad is the
// rectangle grown by one on each side. smoothness.y softens the edges. Corner colours:
// bottom-left, bottom-right, top-right, top-left.
uniform float width;
uniform float height;
uniform float radius;
uniform float thickness;
uniform vec2 smoothness;
uniform vec4 color;
uniform vec4 color2;
uniform vec4 color3;
uniform vec4 color4;

float roundedBox(vec2 center, vec2 halfSize, float r) {
    vec2 q = abs(center) - halfSize + r;
    return min(max(q.x, q.y), 0.0) + length(max(q, 0.0)) - r;
}

void main() {
    vec2 size = vec2(width, height);
    vec2 quad = size + 2.0;
    vec2 st = vec2(gl_TexCoord[0].s, 1.0 - gl_TexCoord[0].t);
    vec4 result = mix(mix(color, color2, st.x), mix(color4, color3, st.x), st.y);
    float distance = abs(roundedBox(st * quad - quad * 0.5, size * 0.5, radius)) - thickness * 0.5;
    float edge = max(smoothness.y, 0.001);
    gl_FragColor = vec4(result.rgb, result.a * (1.0 - smoothstep(smoothness.x, edge, distance)));
}
