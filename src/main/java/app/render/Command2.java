package app.render;

import java.util.List;

/**
 * Commands are comparable, so they can be kept in sorted order.
 */
public interface Command2 extends Comparable<Command2>
{
    String getName();

    String getUsage(CommandSender sender);

    List<String> getAliases();

    void execute(MinecraftServer server, CommandSender sender, String[] args) throws CommandException;

    boolean canUse(MinecraftServer server, CommandSender sender);

    List<String> suggest(MinecraftServer server, CommandSender sender, String[] args, BlockPos targetPos);

    /**
     * Tells whether args[index] holds a player name.
     */
    boolean isUsernameIndex(String[] args, int index);
}
