#version 120

// A soft glow of what textureIn holds: its colour spread over a few texels, left out where
// textureToCheck already covers.
uniform sampler2D textureIn;
uniform sampler2D textureToCheck;
uniform vec2 texelSize;

void main() {
    vec2 uv = gl_TexCoord[0].st;
    vec4 sum = vec4(0.0);
    float total = 0.0;
    for (float x = -4.0; x <= 4.0; x += 1.0) {
        for (float y = -4.0; y <= 4.0; y += 1.0) {
            float weight = exp(-(x * x + y * y) / 8.0);
            sum += texture2D(textureIn, uv + vec2(x, y) * texelSize) * weight;
            total += weight;
        }
    }
    vec4 glow = sum / total;
    float covered = texture2D(textureToCheck, uv).a;
    gl_FragColor = vec4(glow.a > 0.0 ? glow.rgb / glow.a : glow.rgb, glow.a * (1.0 - covered));
}
