package app.render;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes the names of the players in the tab list to parse.txt in the client's folder.
 */
public class ParseCommand extends Command {
    public ParseCommand() {
        super("parse", "Сохраняет ники игроков из таба в файл");
    }

    @Override
    public void execute(String[] args) {
        List<String> names = new ArrayList<>();
        for (PlayerInfo info : mc.player.connection.getPlayerInfoMap()) {
            names.add(info.getProfile().getName());
        }
        File file = Client.instance.fileManager.getFile("parse.txt");
        file.getParentFile().mkdirs();
        try {
            Files.write(file.toPath(), names, StandardCharsets.UTF_8);
            ModUtils.sendMessage("Сохранено " + ChatColor.RED + names.size() + ChatColor.WHITE + " ников в " + ChatColor.RED + file.getName());
        } catch (IOException e) {
            ModUtils.sendMessage("Ошибка при сохранении ников!");
        }
        super.execute(args);
    }
}
