package app.render;

public class ReloadCommand extends Command {
    public ReloadCommand() {
        super("reload", "Перезагружает конфиг autocfg");
    }

    @Override
    public void execute(String[] args) {
        ConfigManager configManager = Client.instance.configManager;
        configManager.refreshConfigs();
        if (configManager.load("autocfg")) {
            ModUtils.sendMessage("Конфиг " + ChatColor.RED + "'autocfg'" + ChatColor.WHITE + " был перезагружен!");
        } else {
            ModUtils.sendMessage("Ошибка при загрузке конфига!");
        }
        super.execute(args);
    }
}
