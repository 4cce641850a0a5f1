package app.render;

import org.lwjgl.input.Keyboard;

public class BindCommand extends Command {
    public BindCommand() {
        super("bind", "Привязывает модуль к клавише");
    }

    @Override
    public void execute(String[] args) {
        if (args.length < 2) {
            ModUtils.sendMessage("Неверная команда! Пожалуйста используйте:");
            ModUtils.sendMessage("bind " + ChatColor.RED + "<module> <key> " + ChatColor.GRAY + "(чтобы забиндить модуль)");
            ModUtils.sendMessage("bind " + ChatColor.RED + "<module> none " + ChatColor.GRAY + "(чтобы разбиндить модуль)");
            return;
        }
        Module module = Client.instance.moduleManager.getModuleByName(args[0]);
        if (module == null) {
            ModUtils.sendMessage("Модуль " + ChatColor.RED + "'" + args[0] + "'" + ChatColor.WHITE + " не найден!");
            return;
        }
        // Keyboard.getKeyIndex gives 0 (no key) for "none" and for unknown names.
        module.setKey(Keyboard.getKeyIndex(args[1].toUpperCase()));
        if (module.getKey() == 0) {
            ModUtils.sendMessage("Модуль " + ChatColor.RED + module.getName() + ChatColor.WHITE + " был разбинжен!");
        } else {
            ModUtils.sendMessage("Модуль " + ChatColor.RED + module.getName() + ChatColor.WHITE + " забинжен на " + ChatColor.RED + ModUtils.getKeyName(module.getKey()));
        }
        super.execute(args);
    }
}
