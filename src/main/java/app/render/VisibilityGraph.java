/*
 * Finds which faces of a 16x16x16 section are joined by open space. Callers mark opaque blocks
 * through setOpaque, then buildVisibility flood-fills from each unvisited boundary cell, and every
 * set of faces one flood reaches becomes mutually connected in a ChunkVisibility. Cells are packed
 * as x in bits 0-3, z in bits 4-7 and y in bits 8-11, and the step constants match that layout.
 * The visited set is shared by all floods and never cleared, so each graph supports one full
 * build.
 */
package app.render;

import java.util.ArrayDeque;
import java.util.BitSet;
import java.util.EnumSet;
import java.util.Set;

public class VisibilityGraph {

    /**
     * Steps of 1, 16 and 256 move one cell along x, z and y in the packed index.
     */
    private static final int STEP_X = (int) Math.pow(16.0D, 0.0D);
    private static final int STEP_Z = (int) Math.pow(16.0D, 1.0D);
    private static final int STEP_Y = (int) Math.pow(16.0D, 2.0D);
    /**
     * Opaque cells are marked in advance. Floods mark open cells, so no cell is entered twice.
     */
    private final BitSet visited = new BitSet(4096);
    /**
     * One entry per boundary cell: 16^3 - 14^3 = 4096 - 2744 = 1352.
     */
    private static final int[] edgeIndices = new int[1352];
    /**
     * Counts down from 4096 on each setOpaque call.
     */
    private int openBlocks = 4096;

    static {
        int i = 0;
        int j = 15;
        int k = 0;

        for (int l = 0; l < 16; ++l) {
            for (int i1 = 0; i1 < 16; ++i1) {
                for (int j1 = 0; j1 < 16; ++j1) {
                    // A cell is on the boundary when any coordinate is 0 or 15.
                    if (l == 0 || l == 15 || i1 == 0 || i1 == 15 || j1 == 0 || j1 == 15) {
                        VisibilityGraph.edgeIndices[k++] = packIndex(l, i1, j1);
                    }
                }
            }
        }

    }

    public void setOpaque(BlockPos pos) {
        this.visited.set(packLocal(pos), true);
        --this.openBlocks;
    }

    private static int packLocal(BlockPos pos) {
        // The & 15 mask gives the local coordinate even for negative world positions: -1 becomes
        // 15.
        return packIndex(pos.getX() & 15, pos.getY() & 15, pos.getZ() & 15);
    }

    private static int packIndex(int x, int y, int z) {
        // packIndex(3, 2, 5) = 3 | 2<<8 | 5<<4 = 3 + 512 + 80 = 595.
        return x << 0 | y << 8 | z << 4;
    }

    public ChunkVisibility buildVisibility() {
        ChunkVisibility subchunkVisibility = new ChunkVisibility();

        // Fewer than 256 opaque blocks: treat every face as connected
        if (4096 - this.openBlocks < 256) {
            subchunkVisibility.fill(true);
        } else if (this.openBlocks == 0) {
            // Every block is opaque, so no face can see any other.
            subchunkVisibility.fill(false);
        } else {
            for (int i : VisibilityGraph.edgeIndices) {
                if (!this.visited.get(i)) {
                    // Cells already reached by an earlier flood are skipped, so each open region
                    // is flooded once. All faces that region touches are linked together.
                    subchunkVisibility.connectAll(this.floodFaces(i));
                }
            }
        }

        return subchunkVisibility;
    }

    /**
     * Flooding marks the cells it reaches as visited, so calls after this one do not enter them
     * again.
     */
    public Set<EnumFacing> getVisibleFaces(BlockPos pos) {
        return this.floodFaces(packLocal(pos));
    }

    /**
     * Breadth-first flood over open cells, collecting every section face that the reached cells
     * touch.
     */
    private Set<EnumFacing> floodFaces(int startIndex) {
        Set<EnumFacing> set = EnumSet.noneOf(EnumFacing.class);
        ArrayDeque<Integer> arraydeque = new ArrayDeque<>(384);
        arraydeque.add(IntegerCache.valueOf(startIndex));
        this.visited.set(startIndex, true);

        while (!arraydeque.isEmpty()) {
            int i = ((Integer) arraydeque.poll()).intValue();
            this.addBoundaryFaces(i, set);
            EnumFacing[] aenumfacing = EnumFacing.VALUES;
            int j = aenumfacing.length;

            for (int k = 0; k < j; ++k) {
                EnumFacing enumfacing = aenumfacing[k];
                int l = this.neighbourIndex(i, enumfacing);

                if (l >= 0 && !this.visited.get(l)) {
                    this.visited.set(l, true);
                    arraydeque.add(IntegerCache.valueOf(l));
                }
            }
        }

        return set;
    }

    /**
     * A cell on an edge or corner adds two or three faces. For example, packed index 0 (x=y=z=0)
     * adds WEST, DOWN and NORTH.
     */
    private void addBoundaryFaces(int index, Set<EnumFacing> facings) {
        int i = index >> 0 & 15;

        if (i == 0) {
            facings.add(EnumFacing.WEST);
        } else if (i == 15) {
            facings.add(EnumFacing.EAST);
        }

        int j = index >> 8 & 15;

        if (j == 0) {
            facings.add(EnumFacing.DOWN);
        } else if (j == 15) {
            facings.add(EnumFacing.UP);
        }

        int k = index >> 4 & 15;

        if (k == 0) {
            facings.add(EnumFacing.NORTH);
        } else if (k == 15) {
            facings.add(EnumFacing.SOUTH);
        }
    }

    /**
     * Returns -1 at the section edge so a step never wraps into another row. Index 15 (x=15) going
     * EAST would otherwise give 16, which is x=0, z=1.
     */
    private int neighbourIndex(int index, EnumFacing facing) {
        switch (facing) {
            case DOWN:
                if ((index >> 8 & 15) == 0) {
                    return -1;
                }

                return index - VisibilityGraph.STEP_Y;

            case UP:
                if ((index >> 8 & 15) == 15) {
                    return -1;
                }

                return index + VisibilityGraph.STEP_Y;

            case NORTH:
                if ((index >> 4 & 15) == 0) {
                    return -1;
                }

                return index - VisibilityGraph.STEP_Z;

            case SOUTH:
                if ((index >> 4 & 15) == 15) {
                    return -1;
                }

                return index + VisibilityGraph.STEP_Z;

            case WEST:
                if ((index >> 0 & 15) == 0) {
                    return -1;
                }

                return index - VisibilityGraph.STEP_X;

            case EAST:
                if ((index >> 0 & 15) == 15) {
                    return -1;
                }

                return index + VisibilityGraph.STEP_X;

            default:
                return -1;
        }
    }
}
