// Stand-in for the game's TextureTools (host class missing from the first commit): sprite image helpers.
package app.render;

import java.awt.Image;
import java.awt.image.BufferedImage;
import org.lwjgl.opengl.GL11;

public class TextureTools {
    public static BufferedImage scaleImage(BufferedImage image, int width) {
        if (image.getWidth() == width) {
            return image;
        }
        int height = image.getHeight() * width / image.getWidth();
        BufferedImage scaled = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        scaled.getGraphics().drawImage(image.getScaledInstance(width, height, Image.SCALE_SMOOTH), 0, 0, null);
        return scaled;
    }

    public static void applyFilterSettings() {
        GlState.texParameter(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
        GlState.texParameter(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
    }
}
