/*
 * Names which objective is shown at a numeric display position, sent as a byte position and a
 * string name.
 */
package app.render;

import java.io.IOException;

public class ScoreboardDisplayPacket implements Packet
{
    private int position;
    private String objectiveName;

    public ScoreboardDisplayPacket()
    {
    }

    public ScoreboardDisplayPacket(int scoreSlot, ScoreObjective objective)
    {
        this.position = scoreSlot;

        // A null objective becomes an empty name, so write always has a string to send.
        if (objective == null)
        {
            this.objectiveName = "";
        }
        else
        {
            this.objectiveName = objective.getName();
        }
    }

    @Override
    public void read(PacketBuffer buf) throws IOException
    {
        // readByte yields a signed byte, so a position read back lies in -128..127. The name is
        // read with 16 passed as the limit to readString.
        this.position = buf.readByte();
        this.objectiveName = buf.readString(16);
    }

    @Override
    public void write(PacketBuffer buf) throws IOException
    {
        buf.writeByte(this.position);
        buf.writeString(this.objectiveName);
    }

    public void accept(PacketVisitor listener)
    {
        listener.handleScoreboardDisplay(this);
    }

    public int getPosition()
    {
        return this.position;
    }

    public String getName()
    {
        return this.objectiveName;
    }

    @Override
    public void handle(PacketListener listener) {
        this.accept((PacketVisitor) listener);
    }
}
