/*
 * Keeps an int pixel array and uploads it to its GL texture: through TextureTracker when
 * GlCapabilities.isUseVbo() is true, and through TextureUtil otherwise. The image constructor
 * fills the array with the image's ARGB pixels via getRGB and uploads it at once.
 */
package app.render;

import java.awt.image.BufferedImage;
import java.io.IOException;

public class DynamicTexture extends AbstractTexture2 {
	private final int[] pixels;
	private final int width;
	private final int height;
	/**
	 * Set once TextureTracker.track has run, so upload registers the texture only the first time.
	 */
	private boolean uploaded = false;
	
	public DynamicTexture(BufferedImage image) {
		this(image.getWidth(), image.getHeight());
		image.getRGB(0, 0, image.getWidth(), image.getHeight(), this.pixels, 0, image.getWidth());
		this.upload();
	}
	
	public DynamicTexture(int width, int height) {
		this.width = width;
		this.height = height;
		this.pixels = new int[width * height * 3];
		
		if (GlCapabilities.isUseVbo()) {
			TextureTracker.track(this.getGlId(), width, height, this);
			this.uploaded = true;
		} else {
			TextureUtil.initTexture(this.getGlId(), width, height);
		}
	}
	
	@Override
	public void load(ResourceManager resourceManager) throws IOException {}
	
	public void upload() {
		if (GlCapabilities.isUseVbo()) {
			if (!this.uploaded) {
				TextureTracker.track(this.getGlId(), this.width, this.height, this);
				this.uploaded = true;
			}
			
			TextureTracker.upload(this.getGlId(), this.pixels, this.width, this.height, this);
		} else {
			TextureUtil.uploadTexture(this.getGlId(), this.pixels, this.width, this.height);
		}
	}
	
	public int[] getPixels() {
		return this.pixels;
	}
	
}
