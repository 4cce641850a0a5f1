package app.render;

/**
 * Points the way arrow at a spot read from server chat: the secret trader or the contract target.
 */
public class DrawCommand extends Command {
    public DrawCommand() {
        super("draw", "Показывает путь до тайного торговца или цели контракта");
    }

    @Override
    public void execute(String[] args) {
        if (args.length == 0 || !args[0].equalsIgnoreCase("trader") && !args[0].equalsIgnoreCase("target")) {
            ModUtils.sendMessage("Неверная команда! Пожалуйста используйте:");
            ModUtils.sendMessage("draw " + ChatColor.RED + "trader " + ChatColor.GRAY + "(путь до тайного торговца)");
            ModUtils.sendMessage("draw " + ChatColor.RED + "target " + ChatColor.GRAY + "(путь до цели контракта)");
            return;
        }
        if (args[0].equalsIgnoreCase("trader")) {
            WayPointState.current = WayPointState.merchant;
        } else {
            WayPointState.Destination target = WayPointState.target;
            WayPointState.current = target == null ? null : new WayPointState.Point(target.x, target.z);
        }
        if (WayPointState.current == null) {
            ModUtils.sendMessage("Координаты пока неизвестны!");
            return;
        }
        Client.instance.commandManager.wayCommand.execute(new String[]{String.valueOf(WayPointState.current.x), String.valueOf(WayPointState.current.z)});
        super.execute(args);
    }
}
