/*
 * Declares a command: its name, usage, aliases, execution with string arguments, permission check,
 * completions and ordering against other commands.
 */
package app.render;

import java.util.List;

public interface Command2 extends Comparable<Command2>
{
    String getName();

    String getUsage(CommandSource sender);

    List<String> getAliases();

    void execute(MinecraftServer server, CommandSource sender, String[] args) throws CommandException;

    boolean canUse(MinecraftServer server, CommandSource sender);

    List<String> suggest(MinecraftServer server, CommandSource sender, String[] args, BlockPos targetPos);

    boolean isUsernameIndex(String[] args, int index);
}
