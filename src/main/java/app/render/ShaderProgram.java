package app.render;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.IOUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL20;

/**
 * Fragment shader program. The source is read from the class path on the first init(), so the
 * program is only built once a GL context exists. A bare name stands for a file in
 * celestial/shaders with the .frag extension.
 */
public class ShaderProgram {
    private final String path;
    private int programId;

    public ShaderProgram(String path) {
        this.path = path.contains("/") ? path : "celestial/shaders/" + path + ".frag";
    }

    public void init() {
        if (this.programId == 0) {
            this.programId = this.compile();
        }
        GL20.glUseProgram(this.programId);
    }

    public void unload() {
        GL20.glUseProgram(0);
    }

    public static void unbind() {
        GL20.glUseProgram(0);
    }

    private int compile() {
        String source;
        try (InputStream in = ShaderProgram.class.getResourceAsStream("/assets/minecraft/" + this.path)) {
            if (in == null) {
                throw new IllegalStateException("Shader not found: " + this.path);
            }
            source = IOUtils.toString(in, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("Shader not readable: " + this.path, e);
        }
        int shader = GL20.glCreateShader(GL20.GL_FRAGMENT_SHADER);
        GL20.glShaderSource(shader, source);
        GL20.glCompileShader(shader);
        if (GL20.glGetShaderi(shader, GL20.GL_COMPILE_STATUS) == GL11.GL_FALSE) {
            throw new IllegalStateException(this.path + ": " + GL20.glGetShaderInfoLog(shader, 1024));
        }
        int program = GL20.glCreateProgram();
        GL20.glAttachShader(program, shader);
        GL20.glLinkProgram(program);
        GL20.glDeleteShader(shader);
        return program;
    }

    public int getUniformLocation(String name) {
        return GL20.glGetUniformLocation(this.programId, name);
    }

    public void setUniform(String name, float... values) {
        int location = this.getUniformLocation(name);
        switch (values.length) {
            case 1 -> GL20.glUniform1f(location, values[0]);
            case 2 -> GL20.glUniform2f(location, values[0], values[1]);
            case 3 -> GL20.glUniform3f(location, values[0], values[1], values[2]);
            case 4 -> GL20.glUniform4f(location, values[0], values[1], values[2], values[3]);
        }
    }

    public void setUniform(String name, int[] values) {
        int location = this.getUniformLocation(name);
        switch (values.length) {
            case 1 -> GL20.glUniform1i(location, values[0]);
            case 2 -> GL20.glUniform2i(location, values[0], values[1]);
            case 3 -> GL20.glUniform3i(location, values[0], values[1], values[2]);
            case 4 -> GL20.glUniform4i(location, values[0], values[1], values[2], values[3]);
        }
    }

    /**
     * A quad whose texture coordinates run bottom-up, as framebuffer textures are stored.
     */
    public static void drawScreenQuad(float x, float y, float width, float height) {
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2f(0.0F, 1.0F);
        GL11.glVertex2f(x, y);
        GL11.glTexCoord2f(0.0F, 0.0F);
        GL11.glVertex2f(x, y + height);
        GL11.glTexCoord2f(1.0F, 0.0F);
        GL11.glVertex2f(x + width, y + height);
        GL11.glTexCoord2f(1.0F, 1.0F);
        GL11.glVertex2f(x + width, y);
        GL11.glEnd();
    }
}
