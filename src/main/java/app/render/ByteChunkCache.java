/*
 * Caches one byte per block in a fixed box of sizeX by sizeY by sizeZ cells whose corner sits at a
 * settable world offset, with -1 marking a cell not yet filled. A caller reads a cell with get
 * and, on -1, computes the value and stores it with set, which writes to the cell that the last
 * get located.
 */
package app.render;

public class ByteChunkCache
{
    private int sizeX = 18;
    private int sizeY = 128;
    private int sizeZ = 18;
    private int offsetX = 0;
    private int offsetY = 0;
    private int offsetZ = 0;
    /**
     * Indexed [x][y][z] relative to the offsets; the constructor replaces the default sizes.
     */
    private byte[][][] data = (byte[][][])null;
    private byte[] row = null;
    private int index = 0;

    public ByteChunkCache(int sx, int sy, int sz)
    {
        this.sizeX = sx;
        this.sizeY = sy;
        this.sizeZ = sz;
        this.data = new byte[this.sizeX][this.sizeY][this.sizeZ];
        this.reset();
    }

    public void reset()
    {
        for (int x = 0; x < this.sizeX; ++x)
        {
            byte[][] dx = this.data[x];

            for (int y = 0; y < this.sizeY; ++y)
            {
                byte[] rowYZ = dx[y];

                for (int z = 0; z < this.sizeZ; ++z)
                {
                    rowYZ[z] = -1;
                }
            }
        }
    }

    /**
     * Moving the box makes every stored value stale, so all cells are cleared back to -1.
     */
    public void setOffset(int offX, int offY, int offZ)
    {
        this.offsetX = offX;
        this.offsetY = offY;
        this.offsetZ = offZ;
        this.reset();
    }

    public byte get(int x, int y, int z)
    {
        try
        {
            // Subtracting the offsets turns world coordinates into array indices; with offsetX 32,
            // x 40 lands at index 8. row and index stay set for the set call that follows.
            this.row = this.data[x - this.offsetX][y - this.offsetY];
            this.index = z - this.offsetZ;
            byte t = this.row[this.index];
            return t;
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
            // A position outside the box prints the trace and reads as -1, the same as an unfilled
            // cell.
            e.printStackTrace();
            return -1;
        }
    }

    public void set(byte val)
    {
        try
        {
            this.row[this.index] = val;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

}
