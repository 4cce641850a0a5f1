// Stand-in for the game's RayIterator (host class missing from the first commit): the render chunks along a ray of chunk
// positions, walked one step along the longest axis at a time.
package app.render;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RayIterator implements Iterator<RenderChunk> {
    private final Iterator<RenderChunk> chunks;

    public RayIterator(RenderChunkGrid grid, BlockPos start, BlockPos end, int startOffset, int endOffset) {
        int ex = end.getX() - start.getX();
        int ey = end.getY() - start.getY();
        int ez = end.getZ() - start.getZ();
        int steps = Math.max(Math.abs(ex), Math.max(Math.abs(ey), Math.abs(ez)));
        List<RenderChunk> list = new ArrayList<>();
        for (int i = 0; i <= steps; ++i) {
            double t = steps == 0 ? 0.0D : (double)i / steps;
            BlockPos pos = new BlockPos((start.getX() + (int)Math.round(ex * t)) << 4, (start.getY() + (int)Math.round(ey * t)) << 4, (start.getZ() + (int)Math.round(ez * t)) << 4);
            RenderChunk chunk = grid.getChunk(pos);
            if (chunk != null && !list.contains(chunk)) {
                list.add(chunk);
            }
        }
        this.chunks = list.iterator();
    }

    @Override
    public boolean hasNext() {
        return this.chunks.hasNext();
    }

    @Override
    public RenderChunk next() {
        return this.chunks.next();
    }
}
