/*
 * Stores, in one 64-bit word, which pairs of a section's faces can see each other through open
 * space. Each ordered pair (from, to) owns bit from + to * FACE_COUNT. setConnected always writes
 * both orderings, so isConnected is symmetric. connectAll links every pair in a set, including
 * each face with itself.
 */
package app.render;

import java.util.Set;

public class ChunkVisibility {

    private static final int FACE_COUNT = EnumFacing.values().length;
    /**
     * The grid needs FACE_COUNT squared bits, so it fits in the long only while that is at most
     * 64. With six facings it uses bits 0 to 35.
     */
    private long bits;

    public void connectAll(Set<EnumFacing> faces) {
        for (EnumFacing f1 : faces) {
            for (EnumFacing f2 : faces) {
                this.setConnected(f1, f2, true);
            }
        }
    }

    public void setConnected(EnumFacing from, EnumFacing to, boolean state) {
        // With six facings, connecting ordinal 1 to ordinal 2 sets bits 1 + 2*6 = 13 and 2 + 1*6 =
        // 8.
        this.setBit(from.ordinal() + to.ordinal() * FACE_COUNT, state);
        this.setBit(to.ordinal() + from.ordinal() * FACE_COUNT, state);
    }

    public void fill(boolean state) {
        if (state) {
            // -1L sets all 64 bits, including those beyond the face grid. Those extra bits are
            // never read.
            this.bits = -1L;
        } else {
            this.bits = 0L;
        }
    }

    public boolean isConnected(EnumFacing from, EnumFacing to) {
        return this.getBit(from.ordinal() + to.ordinal() * FACE_COUNT);
    }

    @Override
    public String toString() {
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append(' ');

        for (EnumFacing enumfacing : EnumFacing.values()) {
            stringbuilder.append(' ').append(enumfacing.toString().toUpperCase().charAt(0));
        }

        stringbuilder.append('\n');

        for (EnumFacing enumfacing2 : EnumFacing.values()) {
            stringbuilder.append(enumfacing2.toString().toUpperCase().charAt(0));

            for (EnumFacing enumfacing1 : EnumFacing.values()) {
                if (enumfacing2 == enumfacing1) {
                    stringbuilder.append("  ");
                } else {
                    boolean flag = this.isConnected(enumfacing2, enumfacing1);
                    stringbuilder.append(' ').append(flag ? 'Y' : 'n');
                }
            }

            stringbuilder.append('\n');
        }

        return stringbuilder.toString();
    }

    private boolean getBit(int index) {
        return (this.bits & 1L << index) != 0L;
    }

    private void setBit(int index, boolean state) {
        if (state) {
            this.setBitOn(index);
        } else {
            this.setBitOff(index);
        }
    }

    private void setBitOn(int index) {
        this.bits |= 1L << index;
    }

    private void setBitOff(int index) {
        this.bits &= ~(1L << index);
    }
}
