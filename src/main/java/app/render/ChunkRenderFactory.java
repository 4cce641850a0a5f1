/*
 * Creates a render chunk for a world at a given index.
 */
package app.render;

public interface ChunkRenderFactory {

	RenderChunk createChunk(World world, RenderGlobal gr, int index);

}
