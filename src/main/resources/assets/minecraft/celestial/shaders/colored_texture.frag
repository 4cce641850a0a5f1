#version 120

// A rounded rectangle over the whole quad, with width, height and radius in the quad's units.
// The corner colours run bottom-left, bottom-right, top-right, top-left.
uniform float width;
uniform float height;
uniform float radius;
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
    vec2 st = vec2(gl_TexCoord[0].s, 1.0 - gl_TexCoord[0].t);
    vec4 color = mix(mix(color1, color2, st.x), mix(color4, color3, st.x), st.y);
    float distance = roundedBox(st * size - size * 0.5, size * 0.5, radius);
    gl_FragColor = vec4(color.rgb, color.a * (1.0 - smoothstep(-0.5, 0.5, distance)));
}
