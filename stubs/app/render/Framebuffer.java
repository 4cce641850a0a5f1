// Stand-in for the game's Framebuffer (host class missing from the first commit): a GL framebuffer with a colour texture.
package app.render;

import java.nio.IntBuffer;
import org.lwjgl.opengl.EXTFramebufferObject;
import org.lwjgl.opengl.GL11;

public class Framebuffer {
    public int framebufferWidth;
    public int framebufferHeight;
    public int textureWidth;
    public int textureHeight;
    public int framebufferTexture = -1;
    private int framebufferObject = -1;
    private final boolean useDepth;

    public Framebuffer(int width, int height, boolean useDepth) {
        this.useDepth = useDepth;
        this.framebufferWidth = this.textureWidth = width;
        this.framebufferHeight = this.textureHeight = height;
    }

    public void resize(int width, int height) {
        this.deleteFramebuffer();
        this.framebufferWidth = this.textureWidth = width;
        this.framebufferHeight = this.textureHeight = height;
    }

    private void create() {
        this.framebufferTexture = TextureUtil.glGenTextures();
        GlState.bindTexture(this.framebufferTexture);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA8, this.textureWidth, this.textureHeight, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, (IntBuffer)null);
        this.framebufferObject = EXTFramebufferObject.glGenFramebuffersEXT();
        EXTFramebufferObject.glBindFramebufferEXT(EXTFramebufferObject.GL_FRAMEBUFFER_EXT, this.framebufferObject);
        EXTFramebufferObject.glFramebufferTexture2DEXT(EXTFramebufferObject.GL_FRAMEBUFFER_EXT, EXTFramebufferObject.GL_COLOR_ATTACHMENT0_EXT, GL11.GL_TEXTURE_2D, this.framebufferTexture, 0);
    }

    public void deleteFramebuffer() {
        if (this.framebufferObject >= 0) {
            EXTFramebufferObject.glDeleteFramebuffersEXT(this.framebufferObject);
            TextureUtil.deleteTexture(this.framebufferTexture);
            this.framebufferObject = -1;
            this.framebufferTexture = -1;
        }
    }

    public void bind() {
        this.bind(true);
    }

    public void bind(boolean setViewport) {
        if (this.framebufferObject < 0) {
            this.create();
        }
        EXTFramebufferObject.glBindFramebufferEXT(EXTFramebufferObject.GL_FRAMEBUFFER_EXT, this.framebufferObject);
        if (setViewport) {
            GL11.glViewport(0, 0, this.textureWidth, this.textureHeight);
        }
    }

    public void unbind() {
        EXTFramebufferObject.glBindFramebufferEXT(EXTFramebufferObject.GL_FRAMEBUFFER_EXT, 0);
    }

    public void clear() {
        this.clear(true);
    }

    public void clear(boolean bind) {
        if (bind) {
            this.bind(true);
        }
        GL11.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
        GlState.clear(this.useDepth ? GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT : GL11.GL_COLOR_BUFFER_BIT);
    }
}
