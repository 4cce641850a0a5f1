/*
 * Download callback for one player's cape: it pads each downloaded image to a 2:1 power-of-two
 * canvas, and once loading completes it gives the texture location to the player unless
 * clearPlayer has detached it.
 */
package app.render;

import java.awt.image.BufferedImage;

public class CapeImageBuffer extends ImageBufferDownload {
	private  EntityOtherPlayerMP player;
    private final ResourceLocation location;

    public CapeImageBuffer(EntityOtherPlayerMP player, ResourceLocation location) {
        this.player = player;
        this.location = location;
    }

    @Override
    public BufferedImage processImage(BufferedImage imageLoaded) {
        return CapeLoader.padToPowerOfTwo(imageLoaded);
    }

    @Override
    public void onLoaded() {
        if (this.player != null) {
            this.player.setLocationOfCape(location);
        }

    }

    public void clearPlayer() {
        player = null;
    }
}
