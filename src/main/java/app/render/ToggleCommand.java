package app.render;

public class ToggleCommand extends Command {
    public ToggleCommand() {
        super("t", "Включает и выключает модуль");
    }

    @Override
    public void execute(String[] args) {
        if (args.length == 0) {
            ModUtils.sendMessage("Неверная команда! Пожалуйста используйте:");
            ModUtils.sendMessage("t " + ChatColor.RED + "<module> " + ChatColor.GRAY + "(чтобы включить или выключить модуль)");
            return;
        }
        Module module = Client.instance.moduleManager.getModuleByName(args[0]);
        if (module == null) {
            ModUtils.sendMessage("Модуль " + ChatColor.RED + "'" + args[0] + "'" + ChatColor.WHITE + " не найден!");
            return;
        }
        module.toggle();
        ModUtils.sendMessage("Модуль " + ChatColor.RED + module.getName() + ChatColor.WHITE + (module.isEnabled() ? " включен" : " выключен"));
        super.execute(args);
    }
}
