/*
 * A mutable block position that keeps its own coordinates and hands out cached neighbor positions
 * down to a fixed depth, so repeated one-step offsets reuse objects instead of allocating. Moving
 * the position flags it dirty, and the next one-step offset repositions every neighbor created so
 * far, which in turn flags those neighbors. The static box iterator walks a whole region with one
 * such instance.
 */
package app.render;

import com.google.common.collect.AbstractIterator;

import java.util.Iterator;

public class CachedBlockPos extends BlockPos
{
    private int blockX;
    private int blockY;
    private int blockZ;
    /**
     * How many neighbor levels may still be cached below this position; zero or less makes offset
     * return fresh immutable positions.
     */
    private final int cacheDepth;
    /**
     * Created on first offset, one slot per facing index; each slot fills the first time that
     * facing is asked for.
     */
    private CachedBlockPos[] neighbors;
    private boolean dirty;

    public CachedBlockPos(int x, int y, int z)
    {
        this(x, y, z, 0);
    }

    public CachedBlockPos(double x, double y, double z)
    {
        this(MathHelper.floor(x), MathHelper.floor(y), MathHelper.floor(z));
    }

    public CachedBlockPos(int x, int y, int z, int cacheDepthIn)
    {
        // The superclass coordinates stay at zero; every coordinate read goes through the
        // overridden getters backed by the fields below.
        super(0, 0, 0);
        this.blockX = x;
        this.blockY = y;
        this.blockZ = z;
        this.cacheDepth = cacheDepthIn;
    }

    /**
     * Get the x coordinate
     */
    @Override
    public int getX()
    {
        return this.blockX;
    }

    /**
     * Get the Y coordinate
     */
    @Override
    public int getY()
    {
        return this.blockY;
    }

    /**
     * Get the Z coordinate
     */
    @Override
    public int getZ()
    {
        return this.blockZ;
    }

    public void setPosition(int x, int y, int z)
    {
        this.blockX = x;
        this.blockY = y;
        this.blockZ = z;
        // Neighbors are not moved here; the next offset call repositions them lazily.
        this.dirty = true;
    }

    public void setPositionDouble(double x, double y, double z)
    {
        this.setPosition(MathHelper.floor(x), MathHelper.floor(y), MathHelper.floor(z));
    }

    /**
     * Offset this BlockPos 1 block in the given direction
     */
    @Override
    public BlockPos offset(EnumFacing facing)
    {
        if (this.cacheDepth <= 0)
        {
            return super.offset(facing, 1).toImmutable();
        }
        else
        {
            if (this.neighbors == null)
            {
                this.neighbors = new CachedBlockPos[EnumFacing.VALUES.length];
            }

            // Neighbors created before a setPosition still hold the old coordinates, so they are
            // moved before any is returned.
            if (this.dirty)
            {
                this.updateNeighbors();
            }

            int i = facing.getIndex();
            CachedBlockPos neighbor = this.neighbors[i];

            if (neighbor == null)
            {
                int x = this.blockX + facing.getXOffset();
                int y = this.blockY + facing.getYOffset();
                int z = this.blockZ + facing.getZOffset();
                // Each level caches one fewer level, so a depth-3 position yields depth-2
                // neighbors, and so on down to depth 0.
                neighbor = new CachedBlockPos(x, y, z, this.cacheDepth - 1);
                this.neighbors[i] = neighbor;
            }

            // The returned neighbor is shared and mutable: it moves whenever this position moves
            // and offset runs again, so a caller that keeps it should call toImmutable.
            return neighbor;
        }
    }

    @Override
    public BlockPos offset(EnumFacing facing, int distance)
    {
        // Only single steps use the cache; longer distances always allocate an immutable result.
        return distance == 1?this.offset(facing):super.offset(facing, distance).toImmutable();
    }

    private void updateNeighbors()
    {
        for (int i = 0; i < 6; ++i)
        {
            CachedBlockPos cpb = this.neighbors[i];

            if (cpb != null)
            {
                EnumFacing facing = EnumFacing.VALUES[i];
                int x = this.blockX + facing.getXOffset();
                int y = this.blockY + facing.getYOffset();
                int z = this.blockZ + facing.getZOffset();
                cpb.setPosition(x, y, z);
            }
        }

        this.dirty = false;
    }

    @Override
    public BlockPos toImmutable()
    {
        // Gives a snapshot that later setPosition calls do not change.
        return new BlockPos(this.blockX, this.blockY, this.blockZ);
    }

    /**
     * Yields every position between the two corners inclusive, with x varying fastest, then y,
     * then z; corners (0,0,0) and (1,1,0) give (0,0,0), (1,0,0), (0,1,0), (1,1,0). The same
     * instance is returned at each step and overwritten by the next, so results that are kept must
     * be copied with toImmutable.
     */
    public static Iterable getAllInBoxMutable(BlockPos from, BlockPos to)
    {
        // Normalizing the corners lets from and to be passed in either order.
        final BlockPos min = new BlockPos(Math.min(from.getX(), to.getX()), Math.min(from.getY(), to.getY()), Math.min(from.getZ(), to.getZ()));
        final BlockPos max = new BlockPos(Math.max(from.getX(), to.getX()), Math.max(from.getY(), to.getY()), Math.max(from.getZ(), to.getZ()));
        return new Iterable() {
            @Override
            public Iterator iterator() {
                return new AbstractIterator() {
                    private CachedBlockPos current = null;

                    protected CachedBlockPos advance()
                    {
                        if (this.current == null)
                        {
                            // The first step creates the single shared instance at the min corner,
                            // with neighbor depth 3.
                            this.current = new CachedBlockPos(min.getX(), min.getY(), min.getZ(), 3);
                            return this.current;
                        }
                        else if (this.current.equals(max))
                        {
                            // Iteration ends once the position equal to max has been returned.
                            return (CachedBlockPos)this.endOfData();
                        }
                        else
                        {
                            int x = this.current.getX();
                            int y = this.current.getY();
                            int z = this.current.getZ();

                            if (x < max.getX())
                            {
                                ++x;
                            }
                            else if (y < max.getY())
                            {
                                x = min.getX();
                                ++y;
                            }
                            else if (z < max.getZ())
                            {
                                x = min.getX();
                                y = min.getY();
                                ++z;
                            }

                            this.current.setPosition(x, y, z);
                            return this.current;
                        }
                    }
                    protected Object computeNext()
                    {
                        return this.advance();
                    }
                };
            }
        };
    }
}
