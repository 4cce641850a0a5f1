package app.render;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;
import org.lwjgl.input.Keyboard;

public class MacroCommand extends Command {
    /**
     * Chat lines sent when their key is pressed, by key code.
     */
    public static final Map<Integer, String> macros = new TreeMap<>();

    public MacroCommand() {
        super("macro", "Управляет макросами");
    }

    @Override
    public void execute(String[] args) {
        int key = args.length > 1 ? Keyboard.getKeyIndex(args[1].toUpperCase()) : 0;
        if (args.length > 2 && args[0].equalsIgnoreCase("add") && key != 0) {
            String message = String.join(" ", Arrays.copyOfRange(args, 2, args.length));
            macros.put(key, message);
            ModUtils.sendMessage("Макрос " + ChatColor.RED + message + ChatColor.WHITE + " забинжен на " + ChatColor.RED + ModUtils.getKeyName(key));
        } else if (args.length > 1 && args[0].equalsIgnoreCase("remove") && key != 0) {
            ModUtils.sendMessage(macros.remove(key) != null ? "Макрос удален!" : "На этой клавише нет макроса!");
        } else if (args.length > 0 && args[0].equalsIgnoreCase("list")) {
            if (macros.isEmpty()) {
                ModUtils.sendMessage("Ваш список макросов пустой!");
            }
            macros.forEach((macroKey, message) -> ModUtils.sendMessage(ChatColor.RED + ModUtils.getKeyName(macroKey) + ChatColor.GRAY + " : " + ChatColor.WHITE + message));
        } else if (args.length > 0 && args[0].equalsIgnoreCase("clear")) {
            macros.clear();
            ModUtils.sendMessage("Список макросов очищен!");
        } else {
            ModUtils.sendMessage("Неверная команда! Пожалуйста используйте:");
            ModUtils.sendMessage("macro " + ChatColor.RED + "add " + ChatColor.GRAY + "<key> <message> (чтобы добавить макрос)");
            ModUtils.sendMessage("macro " + ChatColor.RED + "remove " + ChatColor.GRAY + "<key> (чтобы удалить макрос)");
            ModUtils.sendMessage("macro " + ChatColor.RED + "list " + ChatColor.GRAY + "(показывает список макросов)");
            ModUtils.sendMessage("macro " + ChatColor.RED + "clear " + ChatColor.GRAY + "(очищает список макросов)");
            return;
        }
        super.execute(args);
    }
}
