/*
 * Combines Texture with Tickable2 for textures that are also ticked; it adds nothing.
 */
package app.render;

public interface TickableTexture extends Texture, Tickable2 {
}
