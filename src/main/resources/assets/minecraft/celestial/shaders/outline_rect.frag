#version 120

// A rounded rectangle in window pixels filled with color, ringed outside by outlineColor.
uniform vec2 location;
uniform vec2 rectSize;
uniform float radius;
uniform float outlineThickness;
uniform vec4 color;
uniform vec4 outlineColor;

float roundedBox(vec2 center, vec2 halfSize, float r) {
    vec2 q = abs(center) - halfSize + r;
    return min(max(q.x, q.y), 0.0) + length(max(q, 0.0)) - r;
}

void main() {
    vec2 local = gl_FragCoord.xy - location;
    float distance = roundedBox(local - rectSize * 0.5, rectSize * 0.5, radius);
    float inside = 1.0 - smoothstep(-1.0, 0.0, distance);
    float ring = 1.0 - smoothstep(outlineThickness - 1.0, outlineThickness, distance);
    vec4 result = mix(vec4(outlineColor.rgb, outlineColor.a * ring), color, inside);
    gl_FragColor = result;
}
