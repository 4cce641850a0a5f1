package app.render;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Saves and loads the modules' state as JSON files in the configs folder, one file per config.
 * "autocfg" is the config the click GUI saves on every close.
 */
public class ConfigManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private final List<ClientConfig> configs = new ArrayList<>();
    private final FileManager fileManager;
    private final List<Module> modules;

    public ConfigManager(FileManager fileManager, List<Module> modules) {
        this.fileManager = fileManager;
        this.modules = modules;
    }

    private File getConfigFile(String name) {
        return new File(this.fileManager.getFile("configs"), name + ".json");
    }

    public void save(String name) {
        JsonObject json = new JsonObject();
        for (Module module : this.modules) {
            module.saveConfig(json);
        }

        File file = this.getConfigFile(name);
        file.getParentFile().mkdirs();
        try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
            GSON.toJson(json, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * False when the config does not exist or cannot be read.
     */
    public boolean load(String name) {
        File file = this.getConfigFile(name);
        if (!file.isFile()) {
            return false;
        }

        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            JsonObject json = new JsonParser().parse(reader).getAsJsonObject();
            for (Module module : this.modules) {
                if (json.has(module.getName())) {
                    module.loadConfig(json.getAsJsonObject(module.getName()));
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean delete(String name) {
        return this.getConfigFile(name).delete();
    }

    public List<ClientConfig> getConfigs() {
        return this.configs;
    }

    public void loadConfigs() {
        File[] files = this.fileManager.getFile("configs").listFiles((dir, fileName) -> fileName.endsWith(".json"));
        if (files != null) {
            for (File file : files) {
                this.configs.add(new ClientConfig(file.getName().substring(0, file.getName().length() - 5)));
            }
        }
    }

    public void refreshConfigs() {
        this.configs.clear();
        this.loadConfigs();
    }
}
