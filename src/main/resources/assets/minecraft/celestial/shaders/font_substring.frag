#version 120

// Text that fades out towards its right end: fragments past maxWidth (window pixels) are
// gone, and the last quarter of width before it fades.
uniform sampler2D texture;
uniform vec4 inColor;
uniform float width;
uniform float maxWidth;

void main() {
    vec4 glyph = texture2D(texture, gl_TexCoord[0].st);
    float fade = clamp((maxWidth - gl_FragCoord.x) / max(width * 0.5, 1.0), 0.0, 1.0);
    gl_FragColor = vec4(gl_Color.rgb, glyph.a * gl_Color.a * inColor.a * fade);
}
