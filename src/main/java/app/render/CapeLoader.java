/*
 * Starts or reuses a cape texture download for a player, keyed by a resource location built from
 * the cape name. It also pads downloaded images onto a 2:1 canvas whose width is a power of two,
 * starting at 64.
 */
package app.render;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.apache.commons.io.FilenameUtils;

public class CapeLoader
{
    /**
     * Loads the player's custom cape.
     */
    public static void loadCape(EntityOtherPlayerMP player)
    {
        String capeName = player.getCapeName();

        if (capeName != null && !capeName.isEmpty())
        {
            String capeUrl = "http://s.optifine.net/capes/" + capeName + ".png";
            // The base name of the URL is the cape name itself, because both the path and the png
            // extension are stripped.
            String username = FilenameUtils.getBaseName(capeUrl);
            ResourceLocation rl = new ResourceLocation("capeof/" + username);
            Minecraft2 mc = Minecraft2.getInstance();
            TextureManager textureManager = mc.getTextureManager();
            Texture object = textureManager.getTexture(rl);

            if (object != null && object instanceof HttpTexture)
            {
                HttpTexture htd = (HttpTexture)object;

                // Once a texture registered under this key has a loaded flag, no new download
                // starts; only a true flag assigns the cape.
                if (htd.imageLoaded != null)
                {
                    if (htd.imageLoaded.booleanValue())
                    {
                        player.setLocationOfCape(rl);
                    }

                    return;
                }
            }

            CapeImageBuffer iib = new CapeImageBuffer(player, rl);
            HttpTexture textureCape = new HttpTexture(null, capeUrl, null, iib);
            textureCape.useProxy = true;
            textureManager.loadTexture(rl, textureCape);
        }
    }

    public static BufferedImage padToPowerOfTwo(BufferedImage original)
    {
        int dimWidth;

        // Doubles the width from 64 until it covers the image width and half of it covers the
        // height; a 100 by 40 image gives a 128 by 64 canvas.
        for (dimWidth = 64; dimWidth < original.getWidth() || dimWidth / 2 < original.getHeight(); dimWidth *= 2)
        {
            ;
        }

        // Type 2 is TYPE_INT_ARGB, so the area outside the drawn image stays transparent.
        BufferedImage scaled = new BufferedImage(dimWidth, dimWidth / 2, 2);
        Graphics g = scaled.getGraphics();
        g.drawImage(original, 0, 0, null);
        g.dispose();
        return scaled;
    }
}
