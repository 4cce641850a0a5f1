package app.render;

public class ClipCommand extends Command {
    public ClipCommand() {
        super("clip", "Телепортирует вас вверх или вниз на указанное число блоков");
    }

    @Override
    public void execute(String[] args) {
        try {
            double blocks = Double.parseDouble(args[0]);
            mc.player.setPosition(mc.player.posX, mc.player.posY + blocks, mc.player.posZ);
            ModUtils.sendMessage("Вы телепортированы на " + ChatColor.RED + blocks + ChatColor.WHITE + " блоков!");
        } catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
            ModUtils.sendMessage("Неверная команда! Пожалуйста используйте:");
            ModUtils.sendMessage("clip " + ChatColor.RED + "<blocks> " + ChatColor.GRAY + "(вверх, или вниз со знаком минус)");
        }
        super.execute(args);
    }
}
