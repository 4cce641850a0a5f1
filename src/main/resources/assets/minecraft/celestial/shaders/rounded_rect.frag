#version 120

// A rounded rectangle in window pixels: location is its bottom-left corner, rectSize its size.
// The corner colours run bottom-left, bottom-right, top-right, top-left.
uniform vec2 location;
uniform vec2 rectSize;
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
    vec2 local = gl_FragCoord.xy - location;
    vec2 st = clamp(local / rectSize, 0.0, 1.0);
    vec4 color = mix(mix(color1, color2, st.x), mix(color4, color3, st.x), st.y);
    float distance = roundedBox(local - rectSize * 0.5, rectSize * 0.5, radius);
    gl_FragColor = vec4(color.rgb, color.a * (1.0 - smoothstep(-1.0, 0.0, distance)));
}
