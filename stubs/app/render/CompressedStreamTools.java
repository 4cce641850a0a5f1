// Stand-in for the game's NBT file and stream IO (host class missing from the first commit).
package app.render;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CompressedStreamTools {
    public static CompoundTag readCompressed(InputStream stream) throws IOException {
        try (DataInputStream input = new DataInputStream(new BufferedInputStream(new GZIPInputStream(stream)))) {
            return read(input);
        }
    }

    public static void writeCompressed(CompoundTag compound, OutputStream stream) throws IOException {
        try (DataOutputStream output = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(stream)))) {
            write(compound, output);
        }
    }

    /** A root compound: its type id, an empty name, then its contents. */
    public static CompoundTag read(DataInput input) throws IOException {
        if (input.readByte() != 10) {
            throw new IOException("Root tag must be a named compound tag");
        }
        input.readUTF();
        CompoundTag compound = new CompoundTag();
        compound.read(input, 0, new NbtSizeTracker(2097152L));
        return compound;
    }

    public static void write(CompoundTag compound, DataOutput output) throws IOException {
        output.writeByte(compound.getTypeId());
        output.writeUTF("");
        compound.write(output);
    }
}
