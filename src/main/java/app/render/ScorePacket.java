/*
 * Adds, changes or removes a named score under an objective. write sends the name, the mode and
 * the objective, then the value only when the mode is not REMOVE, and read mirrors that. Both
 * methods must test the mode the same way. Constructors fill the fields from a ScoreboardScore for
 * CHANGE, or from a name with an optional objective for REMOVE.
 */
package app.render;

import java.io.IOException;

public class ScorePacket implements Packet {

    private String name;
    private String objective;
    private int value;
    private Mode mode;

    public ScorePacket() {
        this.name = "";
        this.objective = "";
    }

    /**
     * Copies the player name, objective name and points from the score and always sets CHANGE, so
     * the value is sent.
     */
    public ScorePacket(ScoreboardScore score) {
        this.name = "";
        this.objective = "";
        this.name = score.getPlayerName();
        this.objective = score.getObjective().getName();
        this.value = score.getScorePoints();
        this.mode = Mode.CHANGE;
    }

    /**
     * Builds a REMOVE with an empty objective and a value of 0.
     */
    public ScorePacket(String name) {
        this.name = "";
        this.objective = "";
        this.name = name;
        this.objective = "";
        this.value = 0;
        this.mode = Mode.REMOVE;
    }

    public ScorePacket(String name, ScoreObjective objective) {
        this.name = "";
        this.objective = "";
        this.name = name;
        this.objective = objective.getName();
        this.value = 0;
        this.mode = Mode.REMOVE;
    }

    @Override
    public void read(PacketBuffer buffer) throws IOException {
        // Reading limits the name to 40 characters and the objective to 16.
        this.name = buffer.readString(40);
        this.mode = buffer.readEnumValue(Mode.class);
        this.objective = buffer.readString(16);
        // REMOVE carries no value, so the field keeps what it already held, which is 0 for a newly
        // built packet.
        if (this.mode != Mode.REMOVE) {
            this.value = buffer.readVarInt();
        }
    }

    @Override
    public void write(PacketBuffer buffer) throws IOException {
        buffer.writeString(this.name);
        buffer.writeEnumValue(this.mode);
        buffer.writeString(this.objective);
        if (this.mode != Mode.REMOVE) {
            buffer.writeVarInt(this.value);
        }
    }

    public void accept(PacketVisitor visitor) {
        visitor.handleScore(this);
    }

    public String getPlayerName() {
        return this.name;
    }

    public String getObjective() {
        return this.objective;
    }

    public int getValue() {
        return this.value;
    }

    public Mode getMode() {
        return this.mode;
    }

    @Override
    public void handle(PacketListener listener) {
        this.accept((PacketVisitor) listener);
    }

    public static enum Mode {

        CHANGE, REMOVE
    }
}
