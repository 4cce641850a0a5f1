#version 120

// One pass of a Gaussian blur of textureIn along direction, over radius texels.
uniform sampler2D textureIn;
uniform vec2 texelSize;
uniform vec2 direction;
uniform float radius;

void main() {
    float sigma = max(radius / 2.0, 0.001);
    vec3 sum = vec3(0.0);
    float total = 0.0;
    for (float i = -radius; i <= radius; i += 1.0) {
        float weight = exp(-(i * i) / (2.0 * sigma * sigma));
        sum += texture2D(textureIn, gl_TexCoord[0].st + i * texelSize * direction).rgb * weight;
        total += weight;
    }
    gl_FragColor = vec4(sum / total, 1.0);
}
