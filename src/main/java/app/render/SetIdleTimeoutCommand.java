/*
 * Handles the setidletimeout command. The single argument is parsed as an integer and handed to
 * the server as the player idle timeout. The value that was set is then announced to command
 * listeners.
 */
package app.render;

public class SetIdleTimeoutCommand extends AbstractCommand
{
    @Override
    public String getCommandName()
    {
        return "setidletimeout";
    }

    @Override
    public int getRequiredPermissionLevel()
    {
        return 3;
    }

    @Override
    public String getUsage(CommandSource sender)
    {
        return "commands.setidletimeout.usage";
    }

    @Override
    public void execute(MinecraftServer server, CommandSource sender, String[] args) throws CommandException
    {
        // Exactly one argument is accepted; zero or several arguments produce the usage message
        // and change nothing.
        if (args.length != 1)
        {
            throw new CommandUsageException("commands.setidletimeout.usage");
        }
        else
        {
            int i = parseInt(args[0], 0);
            server.setPlayerIdleTimeout(i);
            notifyCommandListener(sender, this, "commands.setidletimeout.success", Integer.valueOf(i));
        }
    }
}
