/*
 * Handles the "cfg" command. With no arguments it prints usage and returns; otherwise it reloads
 * the config list and branches on the first argument to save, load, delete or list configs, or to
 * open the configs directory. The ConfigManager is read from Client.instance both when the command
 * is built and on each run, and the branches use the one captured at construction. Every outcome
 * is reported through ModUtils.sendMessage.
 */
package app.render;

import java.util.stream.Collectors;

import org.lwjgl.Sys;

public class ConfigCommand extends Command {
    /**
     * Captured once at construction, so Client.instance.configManager must already be set when
     * registerCommands runs.
     */
    private final ConfigManager configManager = Client.instance.configManager;

    public ConfigCommand() {
        super("cfg", "Управляет конфигами в клиенте");
    }

    @Override
    public void execute(String[] args) {
        ConfigManager configManager;
        if (args.length == 0) {
            ModUtils.sendMessage("Неверная команда! Пожалуйста используйте:");
            ModUtils.sendMessage("cfg " + ChatColor.RED + "save " + ChatColor.GRAY + "<name> (чтобы сохранить конфиг)");
            ModUtils.sendMessage("cfg " + ChatColor.RED + "load " + ChatColor.GRAY + "<name> (чтобы загрузить конфиг)");
            ModUtils.sendMessage("cfg " + ChatColor.RED + "delete " + ChatColor.GRAY + "<name> (чтобы удалить конфиг)");
            ModUtils.sendMessage("cfg " + ChatColor.RED + "list " + ChatColor.GRAY + "(показывает список всех конфигов)");
            ModUtils.sendMessage("cfg " + ChatColor.RED + "dir " + ChatColor.GRAY + "(открывает директорию с конфигами)");
            return;
        }
        // This local is used only for the refresh below; the branches use the field.
        configManager = Client.instance.configManager;
        // Clearing first means the list holds only what loadConfigs adds on this run.
        configManager.getConfigs().clear();
        configManager.loadConfigs();
        if (args[0].equalsIgnoreCase("save")) {
            if (args.length > 1) {
                // The result of save is not checked, so the success message appears whenever a
                // name is given.
                this.configManager.save(args[1]);
                ModUtils.sendMessage("Конфиг " + ChatColor.RED + "'" + args[1] + "'" + ChatColor.WHITE + " был добавлен!");
            } else {
                ModUtils.sendMessage("Ошибка при сохранении конфига!");
            }
        } else if (args[0].equalsIgnoreCase("load")) {
            // load runs only when a name is given; a missing name and a failed load print the same
            // error.
            if (args.length > 1 && this.configManager.load(args[1])) {
                ModUtils.sendMessage("Конфиг " + ChatColor.RED + "'" + args[1] + "'" + ChatColor.WHITE + " был загружен!");
            } else {
                this.showLoadError();
            }
        } else if (args[0].equalsIgnoreCase("delete") || args[0].equalsIgnoreCase("remove")) {
            if (args.length > 1 && this.configManager.delete(args[1])) {
                ModUtils.sendMessage("Конфиг " + ChatColor.RED + "'" + args[1] + "'" + ChatColor.WHITE + " был удален!");
            } else {
                ModUtils.sendMessage("Ошибка при удалении конфига!");
            }
        } else if (args[0].equalsIgnoreCase("list")) {
            // allMatch is true on an empty list, so having no configs and having only "autocfg"
            // both count as empty.
            if (this.configManager.getConfigs().stream().allMatch(config -> config.getName().equals("autocfg"))) {
                ModUtils.sendMessage("Ваш список конфигов пустой!");
                return;
            }
            ModUtils.sendMessage("Список конфигов:");
            // Prints the names joined by ", " with "autocfg" left out, e.g. "a, b".
            ModUtils.sendMessage(this.configManager.getConfigs().stream().map(ClientConfig::getName).filter(s -> !s.equals("autocfg")).collect(Collectors.joining(", ")));
        } else if (args[0].equalsIgnoreCase("dir")) {
            FileManager dir;
            dir = Client.instance.fileManager;
            // The directory is created on first use so openURL gets a path that exists.
            if (!dir.getFile("configs").exists()) {
                dir.getFile("configs").mkdirs();
            }
            Sys.openURL(dir.getFile("configs").getAbsolutePath());
        }
        // An unknown subcommand matches no branch and reaches only this empty base call, printing
        // nothing.
        super.execute(args);
    }

    private void showLoadError() {
        ModUtils.sendMessage("Ошибка при загрузке конфига!");
    }
}
