/*
 * Runs command strings for a sender, offers completions, and exposes commands by name and by
 * availability.
 */
package app.render;

import java.util.List;
import java.util.Map;

public interface CommandDispatcher
{
    int execute(CommandSource sender, String command);

    List<String> getCompletions(CommandSource sender, String command, BlockPos position);

    List<Command2> getAvailableCommands(CommandSource sender);

    Map<String, Command2> getCommandMap();
}
