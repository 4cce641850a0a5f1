/*
 * Contract for GL textures: filter push and pop, loading from a ResourceManager, GL name and
 * handle.
 */
package app.render;

import java.io.IOException;

public interface Texture {
	void pushFilter(boolean linear, boolean mipmap);
	void popFilter();
	void load(ResourceManager resourceManager) throws IOException;
	int getGlId();
	TextureHandle getHandle();
}
