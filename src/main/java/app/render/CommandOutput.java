package app.render;

public interface CommandOutput
{
    /**
     * flags and objects are passed along with the feedback text.
     */
    void sendFeedback(CommandSource sender, Command2 command, int flags, String feedback, Object... objects);
}
