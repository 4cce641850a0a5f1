/*
 * Carries an experience bar value, a level and a total as a float, an int and a float. The level
 * is written as a VarInt between the two floats, and the packet hands itself to a PacketVisitor.
 */
package app.render;

import java.io.IOException;

public class ExperiencePacket implements Packet {

    private float experienceBar;
    private int level;
    private float totalExperience;

    public ExperiencePacket() {
    }

    /**
     * Values are stored exactly as given; neither this constructor nor read checks their ranges.
     */
    public ExperiencePacket(float experienceBar, int level, float totalExperience) {
        this.experienceBar = experienceBar;
        this.level = level;
        this.totalExperience = totalExperience;
    }

    @Override
    public void read(PacketBuffer buffer) throws IOException {
        this.experienceBar = buffer.readFloat();
        // Only the level is a VarInt. read must use readVarInt here to match write, or the final
        // float would be read from the wrong bytes.
        this.level = buffer.readVarInt();
        this.totalExperience = buffer.readFloat();
    }

    @Override
    public void write(PacketBuffer buffer) throws IOException {
        buffer.writeFloat(this.experienceBar);
        buffer.writeVarInt(this.level);
        buffer.writeFloat(this.totalExperience);
    }

    public void accept(PacketVisitor visitor) {
        visitor.handleExperience(this);
    }

    public float getExperienceBar() {
        return this.experienceBar;
    }

    public int getLevel() {
        return this.level;
    }

    public float getTotalExperience() {
        return this.totalExperience;
    }

    @Override
    public void handle(PacketListener listener) {
        this.accept((PacketVisitor) listener);
    }
}
