/*
 * Handles the stop command by starting server shutdown. The start notice is sent only when the
 * server's worlds array exists, but shutdown is requested either way.
 */
package app.render;

public class StopCommand extends AbstractCommand
{
    @Override
    public String getCommandName()
    {
        return "stop";
    }

    @Override
    public String getUsage(CommandSource sender)
    {
        return "commands.stop.usage";
    }

    @Override
    public void execute(MinecraftServer server, CommandSource sender, String[] args) throws CommandException
    {
        if (server.worlds != null)
        {
            notifyCommandListener(sender, this, "commands.stop.start");
        }

        server.initiateShutdown();
    }
}
