/*
 * Sends one title command. Its action decides whether a text component, three timing ints or
 * nothing follows it on the wire. TITLE, SUBTITLE and ACTIONBAR carry text, TIMES carries fadeIn,
 * stay and fadeOut, and CLEAR and RESET send only the action. The shorter constructors fill the
 * unused part with timings of -1 or a null text. Neither is ever written, because write only sends
 * the part that matches the action.
 */
package app.render;

import java.io.IOException;
import java.util.Locale;

import javax.annotation.Nullable;

public class TitlePacket implements Packet {

    private Action action;
    private TextComponent text;
    private int fadeIn;
    private int stay;
    private int fadeOut;

    public TitlePacket() {
    }

    public TitlePacket(Action action, TextComponent text) {
        // The -1 timings are never sent, since only TIMES writes timings.
        this(action, text, -1, -1, -1);
    }

    public TitlePacket(int fadeIn, int stay, int fadeOut) {
        // text is null here, and write never sends text for TIMES.
        this(Action.TIMES, null, fadeIn, stay, fadeOut);
    }

    public TitlePacket(Action action, @Nullable TextComponent text, int fadeIn, int stay, int fadeOut) {
        this.action = action;
        this.text = text;
        this.fadeIn = fadeIn;
        this.stay = stay;
        this.fadeOut = fadeOut;
    }

    @Override
    public void read(PacketBuffer buffer) throws IOException {
        this.action = buffer.readEnumValue(Action.class);

        // The text check and the timing check cover disjoint actions, so at most one payload
        // follows the action.
        if (this.action == Action.TITLE || this.action == Action.SUBTITLE || this.action == Action.ACTIONBAR) {
            this.text = buffer.readTextComponent();
        }

        if (this.action == Action.TIMES) {
            this.fadeIn = buffer.readInt();
            this.stay = buffer.readInt();
            this.fadeOut = buffer.readInt();
        }

    }

    @Override
    public void write(PacketBuffer buffer) throws IOException {
        buffer.writeEnumValue(this.action);
        if (this.action == Action.TITLE || this.action == Action.SUBTITLE || this.action == Action.ACTIONBAR) {
            buffer.writeTextComponent(this.text);
        }

        if (this.action == Action.TIMES) {
            buffer.writeInt(this.fadeIn);
            buffer.writeInt(this.stay);
            buffer.writeInt(this.fadeOut);
        }

    }

    public void accept(PacketVisitor visitor) {
        visitor.handleTitle(this);
    }

    public Action getAction() {
        return this.action;
    }

    public TextComponent getText() {
        return this.text;
    }

    public int getFadeIn() {
        return this.fadeIn;
    }

    public int getStay() {
        return this.stay;
    }

    public int getFadeOut() {
        return this.fadeOut;
    }

    @Override
    public void handle(PacketListener listener) {
        this.accept((PacketVisitor) listener);
    }

    public static enum Action {

        TITLE, SUBTITLE, ACTIONBAR, TIMES, CLEAR, RESET;

        /**
         * Matches names case-insensitively; for example, subtitle or SubTitle both give SUBTITLE.
         * An unknown name or null falls back to TITLE instead of throwing.
         */
        public static Action fromName(String name) {
            Action[] actions = values();

            for (Action action : actions) {
                if (action.name().equalsIgnoreCase(name)) {
                    return action;
                }
            }

            return TITLE;
        }

        /**
         * Returns each constant's name in lower case, using the ROOT locale so the result does not
         * vary with the system locale. The order is the declaration order, from title to reset,
         * and fromName maps each name back to its constant.
         */
        public static String[] names() {
            Action[] actions = values();
            String[] names = new String[actions.length];
            int index = 0;

            for (Action action : actions) {
                names[index++] = action.name().toLowerCase(Locale.ROOT);
            }

            return names;
        }
    }
}
