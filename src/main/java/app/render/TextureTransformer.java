/*
 * Turns an input image into a returned image; reset is a separate hook.
 */
package app.render;

import java.awt.image.BufferedImage;

public interface TextureTransformer {

	BufferedImage process(BufferedImage input);

	void reset();

}
