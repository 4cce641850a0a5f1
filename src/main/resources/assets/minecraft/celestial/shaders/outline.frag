#version 120

// One pass of an outline around what texture holds: along direction, within radius texels,
// the pixels next to a covered one take color; covered pixels themselves stay empty.
uniform sampler2D texture;
uniform vec2 texelSize;
uniform vec2 direction;
uniform float radius;
uniform vec3 color;

void main() {
    vec2 uv = gl_TexCoord[0].st;
    if (texture2D(texture, uv).a > 0.0) {
        discard;
    }
    float alpha = 0.0;
    for (float i = 1.0; i <= radius; i += 1.0) {
        alpha = max(alpha, texture2D(texture, uv + i * texelSize * direction).a);
        alpha = max(alpha, texture2D(texture, uv - i * texelSize * direction).a);
    }
    gl_FragColor = vec4(color, alpha);
}
