/*
 * Prints a header, then one line per registered command with its name and description, read from
 * the global CommandManager; HashMap iteration decides the order, not registration.
 */
package app.render;

public class HelpCommand extends Command {
    public HelpCommand() {
        super("help", "Показывает доступные команды в клиенте");
    }

    @Override
    public void execute(String[] args) {
        ModUtils.sendMessage(ChatColor.GRAY + "--- " + ChatColor.RED + "Help Manager" + ChatColor.GRAY + " ---");
        Client.instance.commandManager.getCommands().values().stream().map(command -> command.getName() + ChatColor.GRAY + " : " + ChatColor.RED + command.getDescription()).forEach(ModUtils::sendMessage);
        super.execute(args);
    }
}
