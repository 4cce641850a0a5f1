/*
 * Event carrying a chat message and whether it is being sent or received. The direction is fixed
 * at construction, while handlers may replace the message text through setMessage.
 */
package app.render;

public class ChatEvent2 extends Event
{
    private final ChatEvent2.ChatDirection direction;
    private String message;

    public ChatEvent2(ChatEvent2.ChatDirection direction, String message)
    {
        this.direction = direction;
        this.message = message;
    }

    public String getMessage()
    {
        return this.message;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public ChatEvent2.ChatDirection getDirection()
    {
        return this.direction;
    }

    public static enum ChatDirection {
        SEND,
        RECEIVE
    }
}
