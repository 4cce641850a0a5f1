/*
 * Base texture that creates its OpenGL texture name on the first getGlId call and sets the 2D min
 * and mag filters from a linear flag and a mipmap flag. It keeps one saved filter pair, so
 * pushFilter followed by popFilter changes filtering for a while and then restores it. release
 * unregisters the texture from TextureTracker and deletes the GL name.
 */
package app.render;

import org.lwjgl.opengl.GL11;

public abstract class AbstractTexture2 implements Texture {
	protected int glId = -1;
	protected boolean blur;
	protected boolean mipmap;
	protected boolean savedBlur;
	protected boolean savedMipmap;
	
	public TextureHandle handle;
	
	public void applyFilter(boolean linear, boolean mipmap) {
		this.blur = linear;
		this.mipmap = mipmap;
		int minFilter;
		int magFilter;
		
		if (linear) {
			if (mipmap) {
				minFilter = GL11.GL_LINEAR_MIPMAP_LINEAR;
			} else {
				minFilter = GL11.GL_LINEAR;
			}
			
			magFilter = GL11.GL_LINEAR;
		} else {
			if (mipmap) {
				minFilter = GL11.GL_NEAREST_MIPMAP_LINEAR;
			} else {
				minFilter = GL11.GL_NEAREST;
			}
			
			magFilter = GL11.GL_NEAREST;
		}
		
		GlState.bindTexture(this.getGlId());
		GlState.texParameter(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, minFilter);
		GlState.texParameter(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, magFilter);
	}
	
	@Override
	public void pushFilter(boolean linear, boolean mipmap) {
		this.savedBlur = this.blur;
		this.savedMipmap = this.mipmap;
		this.applyFilter(linear, mipmap);
	}
	
	@Override
	public void popFilter() {
		this.applyFilter(this.savedBlur, this.savedMipmap);
	}
	
	@Override
	public int getGlId() {
		if (this.glId == -1) {
			this.glId = TextureUtil.glGenTextures();
		}
		
		return this.glId;
	}
	
	public void release() {
		TextureTracker.unregister(this, this.glId);
		
		if (this.glId != -1) {
			TextureUtil.deleteTexture(this.glId);
			// Resetting to -1 makes a later getGlId generate a fresh name.
			this.glId = -1;
		}
	}
	
	@Override
	public TextureHandle getHandle() {
		return TextureTracker.getHandle(this);
	}
	
}
