package app.render;

/**
 * Sends the rest of the line to the server as a chat line, even one that starts with the command
 * prefix.
 */
public class SayCommand extends Command {
    public SayCommand() {
        super("say", "Отправляет сообщение в чат");
    }

    @Override
    public void execute(String[] args) {
        if (args.length == 0) {
            ModUtils.sendMessage("Неверная команда! Пожалуйста используйте:");
            ModUtils.sendMessage("say " + ChatColor.RED + "<message>");
            return;
        }
        mc.player.connection.sendPacket(new ChatMessagePacket(String.join(" ", args)));
        super.execute(args);
    }
}
