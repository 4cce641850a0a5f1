// Stand-in for the path-finding bot's chat event (a library no registry serves).
package baritone.api.event.events;

public class ChatEvent {
    private final String message;
    private boolean cancelled;

    public ChatEvent(String message) {
        this.message = message;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
