#version 120

// One pass of a glow around what texture holds: its alpha blurred along direction with the
// given weights (weights[i - 1] for i texels away), coloured by a gradient of color1..color5
// that moves with time. When avoidTexture is set, the second (vertical) pass leaves out where
// textureToCheck covers; the first keeps it, so that the second spreads the glow above and below.
uniform sampler2D texture;
uniform sampler2D textureToCheck;
uniform vec2 texelSize;
uniform vec2 direction;
uniform float radius;
uniform float exposure;
uniform int avoidTexture;
uniform float time;
uniform vec3 color1;
uniform vec3 color2;
uniform vec3 color3;
uniform vec3 color4;
uniform vec3 color5;
uniform float weights[256];

vec3 gradient(float t) {
    t = fract(t) * 4.0;
    if (t < 1.0) return mix(color1, color2, t);
    if (t < 2.0) return mix(color2, color3, t - 1.0);
    if (t < 3.0) return mix(color3, color4, t - 2.0);
    return mix(color4, color5, t - 3.0);
}

void main() {
    vec2 uv = gl_TexCoord[0].st;
    if (avoidTexture == 1 && direction.y > 0.0 && texture2D(textureToCheck, uv).a > 0.0) {
        discard;
    }
    float alpha = texture2D(texture, uv).a * weights[0];
    for (float i = 1.0; i <= radius; i += 1.0) {
        float weight = weights[int(i) - 1];
        alpha += texture2D(texture, uv + i * texelSize * direction).a * weight;
        alpha += texture2D(texture, uv - i * texelSize * direction).a * weight;
    }
    gl_FragColor = vec4(gradient(uv.x + uv.y + time * 0.1), clamp(alpha * exposure, 0.0, 1.0));
}
