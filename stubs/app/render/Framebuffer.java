// Stand-in for the game's Framebuffer (host class missing from the first commit): a GL framebuffer with a colour texture and a depth buffer, with stencil bits where asked.
package app.render;

import java.nio.IntBuffer;
import org.lwjgl.opengl.EXTFramebufferObject;
import org.lwjgl.opengl.EXTPackedDepthStencil;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;
import org.lwjgl.opengl.GL14;

public class Framebuffer {
    public int framebufferWidth;
    public int framebufferHeight;
    public int textureWidth;
    public int textureHeight;
    public int framebufferTexture = -1;
    private int framebufferObject = -1;
    private int depthBuffer = -1;
    private boolean stencil;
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
        GlState.texParameter(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
        GlState.texParameter(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
        GlState.texParameter(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL12.GL_CLAMP_TO_EDGE);
        GlState.texParameter(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL12.GL_CLAMP_TO_EDGE);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA8, this.textureWidth, this.textureHeight, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, (IntBuffer)null);
        this.framebufferObject = EXTFramebufferObject.glGenFramebuffersEXT();
        EXTFramebufferObject.glBindFramebufferEXT(EXTFramebufferObject.GL_FRAMEBUFFER_EXT, this.framebufferObject);
        EXTFramebufferObject.glFramebufferTexture2DEXT(EXTFramebufferObject.GL_FRAMEBUFFER_EXT, EXTFramebufferObject.GL_COLOR_ATTACHMENT0_EXT, GL11.GL_TEXTURE_2D, this.framebufferTexture, 0);
        if (this.useDepth) {
            this.depthBuffer = EXTFramebufferObject.glGenRenderbuffersEXT();
            EXTFramebufferObject.glBindRenderbufferEXT(EXTFramebufferObject.GL_RENDERBUFFER_EXT, this.depthBuffer);
            EXTFramebufferObject.glRenderbufferStorageEXT(EXTFramebufferObject.GL_RENDERBUFFER_EXT, this.stencil ? EXTPackedDepthStencil.GL_DEPTH24_STENCIL8_EXT : GL14.GL_DEPTH_COMPONENT24, this.textureWidth, this.textureHeight);
            EXTFramebufferObject.glFramebufferRenderbufferEXT(EXTFramebufferObject.GL_FRAMEBUFFER_EXT, EXTFramebufferObject.GL_DEPTH_ATTACHMENT_EXT, EXTFramebufferObject.GL_RENDERBUFFER_EXT, this.depthBuffer);
            if (this.stencil) {
                EXTFramebufferObject.glFramebufferRenderbufferEXT(EXTFramebufferObject.GL_FRAMEBUFFER_EXT, EXTFramebufferObject.GL_STENCIL_ATTACHMENT_EXT, EXTFramebufferObject.GL_RENDERBUFFER_EXT, this.depthBuffer);
            }
        }
    }

    /** Gives the depth buffer stencil bits (before the framebuffer is first bound). */
    public void enableStencil() {
        this.stencil = true;
    }

    public void deleteFramebuffer() {
        if (this.framebufferObject >= 0) {
            EXTFramebufferObject.glDeleteFramebuffersEXT(this.framebufferObject);
            TextureUtil.deleteTexture(this.framebufferTexture);
            if (this.depthBuffer >= 0) {
                EXTFramebufferObject.glDeleteRenderbuffersEXT(this.depthBuffer);
                this.depthBuffer = -1;
            }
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

    /** Drawing goes back to the game's main framebuffer, which the frame is drawn into; from that, to the window. */
    public void unbind() {
        Framebuffer main = Minecraft2.getInstance().getFramebuffer();
        boolean toMain = main != null && main != this && main.framebufferObject >= 0;
        EXTFramebufferObject.glBindFramebufferEXT(EXTFramebufferObject.GL_FRAMEBUFFER_EXT, toMain ? main.framebufferObject : 0);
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
