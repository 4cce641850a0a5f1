// Stand-in for the game's AbstractCommand (host class missing from the first commit).
package app.render;

import java.util.List;

public abstract class AbstractCommand {
    public abstract String getCommandName();

    public abstract String getUsage(CommandSource sender);

    public abstract void execute(MinecraftServer server, CommandSource sender, String[] args) throws CommandException;

    public int getRequiredPermissionLevel() {
        return 4;
    }

    public boolean canExecute(MinecraftServer server, CommandSource sender) {
        return sender.canUseCommand(this.getRequiredPermissionLevel(), this.getCommandName());
    }

    public static int parseInt(String input, int min) throws NumberInvalidException {
        int value;
        try {
            value = Integer.parseInt(input);
        } catch (NumberFormatException e) {
            throw new NumberInvalidException();
        }
        if (value < min) {
            throw new NumberInvalidException();
        }
        return value;
    }

    public static void notifyCommandListener(CommandSource sender, AbstractCommand command, String key, Object... args) {
    }

    public static TextComponent joinComponents(List<TextComponent> components) {
        StringBuilder joined = new StringBuilder();
        for (TextComponent component : components) {
            if (joined.length() > 0) {
                joined.append(", ");
            }
            joined.append(component.getUnformattedText());
        }
        return new ChatMessage2(joined.toString());
    }
}
