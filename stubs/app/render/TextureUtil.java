// Stand-in for the game's TextureUtil (host class missing from the first commit): texture allocation, upload and image IO.
package app.render;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.IntBuffer;
import javax.imageio.ImageIO;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class TextureUtil {
    public static int glGenTextures() {
        return GL11.glGenTextures();
    }

    public static void deleteTexture(int textureId) {
        GL11.glDeleteTextures(textureId);
    }

    public static void initTexture(int textureId, int width, int height) {
        allocateTexture(textureId, 0, width, height);
    }

    public static void allocateTexture(int textureId, int mipmapLevels, int width, int height) {
        GlState.bindTexture(textureId);
        GlState.texParameter(GL11.GL_TEXTURE_2D, GL12.GL_TEXTURE_MAX_LEVEL, mipmapLevels);
        GlState.texParameter(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, mipmapLevels > 0 ? GL11.GL_NEAREST_MIPMAP_LINEAR : GL11.GL_LINEAR);
        GlState.texParameter(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
        for (int level = 0; level <= mipmapLevels; ++level) {
            GL11.glTexImage2D(GL11.GL_TEXTURE_2D, level, GL11.GL_RGBA, width >> level, height >> level, 0, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, (IntBuffer)null);
        }
    }

    public static void uploadTexture(int textureId, int[] pixels, int width, int height) {
        GlState.bindTexture(textureId);
        upload(pixels, width, height, 0, 0);
    }

    public static int uploadTextureImage(int textureId, BufferedImage image) {
        return uploadTextureImageAllocate(textureId, image, false, false);
    }

    public static int uploadTextureImageAllocate(int textureId, BufferedImage image, boolean blur, boolean clamp) {
        int width = image.getWidth();
        int height = image.getHeight();
        allocateTexture(textureId, 0, width, height);
        int filter = blur ? GL11.GL_LINEAR : GL11.GL_NEAREST;
        int wrap = clamp ? GL11.GL_CLAMP : GL11.GL_REPEAT;
        GlState.texParameter(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, filter);
        GlState.texParameter(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, filter);
        GlState.texParameter(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, wrap);
        GlState.texParameter(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, wrap);
        upload(image.getRGB(0, 0, width, height, null, 0, width), width, height, 0, 0);
        return textureId;
    }

    public static void uploadTextureMipmap(int[][] data, int width, int height, int originX, int originY, boolean blur, boolean clamp) {
        for (int level = 0; level < data.length; ++level) {
            if (data[level] != null) {
                GL11.glTexSubImage2D(GL11.GL_TEXTURE_2D, level, originX >> level, originY >> level, width >> level, height >> level, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, toBuffer(data[level]));
            }
        }
    }

    public static int[][] generateMipmapData(int levels, int width, int[][] data) {
        return data;
    }

    public static void processPixelValues(int[] pixels, int width, int height) {
        int[] row = new int[width];
        for (int y = 0; y < height / 2; ++y) {
            System.arraycopy(pixels, y * width, row, 0, width);
            System.arraycopy(pixels, (height - 1 - y) * width, pixels, y * width, width);
            System.arraycopy(row, 0, pixels, (height - 1 - y) * width, width);
        }
    }

    public static BufferedImage readBufferedImage(InputStream stream) throws IOException {
        try {
            return ImageIO.read(stream);
        } finally {
            stream.close();
        }
    }

    private static void upload(int[] pixels, int width, int height, int x, int y) {
        GL11.glTexSubImage2D(GL11.GL_TEXTURE_2D, 0, x, y, width, height, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, toBuffer(pixels));
    }

    private static IntBuffer toBuffer(int[] pixels) {
        IntBuffer buffer = BufferUtils.createIntBuffer(pixels.length);
        buffer.put(pixels).flip();
        return buffer;
    }
}
