package app.render;

import java.util.Set;

/**
 * A command that keeps a list of player names: add, remove, list and clear.
 */
public abstract class NameListCommand extends Command {
    private final Set<String> names;

    public NameListCommand(String name, String description, Set<String> names) {
        super(name, description);
        this.names = names;
    }

    @Override
    public void execute(String[] args) {
        if (args.length > 1 && args[0].equalsIgnoreCase("add")) {
            ModUtils.sendMessage("Игрок " + ChatColor.RED + args[1] + ChatColor.WHITE + (this.names.add(args[1]) ? " добавлен в список!" : " уже есть в списке!"));
        } else if (args.length > 1 && args[0].equalsIgnoreCase("remove")) {
            ModUtils.sendMessage("Игрок " + ChatColor.RED + args[1] + ChatColor.WHITE + (this.names.remove(args[1]) ? " удален из списка!" : " не найден в списке!"));
        } else if (args.length > 0 && args[0].equalsIgnoreCase("list")) {
            ModUtils.sendMessage(this.names.isEmpty() ? "Список пустой!" : "Список: " + String.join(", ", this.names));
        } else if (args.length > 0 && args[0].equalsIgnoreCase("clear")) {
            this.names.clear();
            ModUtils.sendMessage("Список очищен!");
        } else {
            ModUtils.sendMessage("Неверная команда! Пожалуйста используйте:");
            ModUtils.sendMessage(this.getName() + ChatColor.RED + " add " + ChatColor.GRAY + "<name> (чтобы добавить игрока)");
            ModUtils.sendMessage(this.getName() + ChatColor.RED + " remove " + ChatColor.GRAY + "<name> (чтобы удалить игрока)");
            ModUtils.sendMessage(this.getName() + ChatColor.RED + " list " + ChatColor.GRAY + "(показывает список)");
            ModUtils.sendMessage(this.getName() + ChatColor.RED + " clear " + ChatColor.GRAY + "(очищает список)");
            return;
        }
        super.execute(args);
    }
}
