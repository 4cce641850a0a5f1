/*
 * Builds one texture by drawing a base image into a new BufferedImage and then compositing overlay
 * images, each paired by index with a Tint. In each overlay, every pixel with nonzero alpha
 * becomes the base pixel's color blended with the tint, using the overlay's red value as its
 * alpha, before the overlay is drawn on top. load releases the old GL texture first; on an
 * IOException it logs and returns without uploading.
 */
package app.render;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LayeredTexture extends AbstractTexture2 {
	private static final Logger LOGGER = LogManager.getLogger();
	private final ResourceLocation location;
	private final List<String> overlayPaths;
	private final List<Tint> tints;
	
	public LayeredTexture(ResourceLocation textureLoc, List<String> computPaths, List<Tint> computColors) {
		this.location = textureLoc;
		this.overlayPaths = computPaths;
		this.tints = computColors;
	}
	
	@Override
	public void load(ResourceManager resourceManager) throws IOException {
		this.release();
		Resource iresource = null;
		BufferedImage bufferedimage1;
		
		try {
			iresource = resourceManager.getResource(this.location);
			BufferedImage bufferedimage = TextureUtil.readBufferedImage(iresource.getInputStream());
			int i = bufferedimage.getType();
			
			// BufferedImage type 0 is TYPE_CUSTOM, which the constructor rejects, so such images
			// are copied as type 6, TYPE_4BYTE_ABGR.
			if (i == 0) {
				i = 6;
			}
			
			bufferedimage1 = new BufferedImage(bufferedimage.getWidth(), bufferedimage.getHeight(), i);
			bufferedimage1.getGraphics().drawImage(bufferedimage, 0, 0, null);
			
			// Stops at the shorter of the two lists or after 17 layers.
			for (int j = 0; j < 17 && j < this.overlayPaths.size() && j < this.tints.size(); ++j) {
				Resource iresource1 = null;
				
				try {
					String s = this.overlayPaths.get(j);
					int k = this.tints.get(j).getColor();
					
					if (s != null) {
						iresource1 = resourceManager.getResource(new ResourceLocation(s));
						BufferedImage bufferedimage2 = TextureUtil.readBufferedImage(iresource1.getInputStream());
						
						// Overlays of another size or type are skipped without error.
						if (bufferedimage2.getWidth() == bufferedimage1.getWidth() && bufferedimage2.getHeight() == bufferedimage1.getHeight() && bufferedimage2.getType() == 6) {
							for (int l = 0; l < bufferedimage2.getHeight(); ++l) {
								for (int i1 = 0; i1 < bufferedimage2.getWidth(); ++i1) {
									int j1 = bufferedimage2.getRGB(i1, l);
									
									if ((j1 & -16777216) != 0) {
										// Red channel of the overlay becomes the alpha of the tinted base color
										int k1 = (j1 & 16711680) << 8 & -16777216;
										// Reads the untouched base image, so earlier overlays
										// never change the color that later ones tint.
										int l1 = bufferedimage.getRGB(i1, l);
										int i2 = MathHelper.blendColor(l1, k) & 16777215;
										j1 = k1 | i2;
										bufferedimage2.setRGB(i1, l, j1);
									}
								}
							}
							
							bufferedimage1.getGraphics().drawImage(bufferedimage2, 0, 0, null);
						}
					}
				} finally {
					// An IOException from one overlay still closes it, then reaches the outer
					// catch and abandons the whole load.
					IOUtils.closeQuietly(iresource1);
				}
			}
		} catch (IOException ioexception) {
			LOGGER.error("Couldn't load layered image", ioexception);
			return;
		} finally {
			IOUtils.closeQuietly(iresource);
		}
		
		TextureUtil.uploadTextureImage(this.getGlId(), bufferedimage1);
	}
	
}
