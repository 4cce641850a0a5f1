package app.render;

import java.util.List;
import java.util.Map;

public interface CommandDispatcher
{
    int execute(CommandSender sender, String command);

    List<String> getCompletions(CommandSender sender, String command, BlockPos position);

    List<Command2> getAvailableCommands(CommandSender sender);

    /**
     * Keys are command names; CommandFunction.parse checks each line's first word against them.
     */
    Map<String, Command2> getCommandMap();
}
