/*
 * Registers chat commands in a map keyed by name and routes dot-prefixed input to the matching
 * command's execute, passing the words after the command name as arguments. Registration runs on
 * the first dispatch if registerCommands was not called before. An unmatched name produces two
 * chat messages, and any exception thrown while dispatching is printed rather than passed to the
 * caller.
 */
package app.render;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class CommandManager {
    private final Map<String, Command> commands = new HashMap<>();
    private static final String PREFIX = ".";
    /**
     * Set to true once any dot-prefixed input is handled, whether or not a command matched; this
     * class never resets it.
     */
    public boolean dispatched;
    private boolean initialized;
    public WayCommand wayCommand;

    public void registerCommands() {
        // Keeps a direct reference to the registered WayCommand so it can be reached without a map
        // lookup.
        this.register(this.wayCommand = new WayCommand());
        this.register(new HelpCommand());
        this.register(new BindCommand());
        this.register(new ClipCommand());
        this.register(new ConfigCommand());
        this.register(new FriendCommand());
        this.register(new DrawCommand());
        this.register(new ToggleCommand());
        this.register(new StaffCommand());
        this.register(new ReloadCommand());
        this.register(new SayCommand());
        this.register(new MacroCommand());
        this.register(new IgnoreCommand());
        this.register(new PanicCommand());
        this.register(new ParseCommand());
        this.initialized = true;
    }

    private void register(Command command) {
        // Keyed by exact name, so a second command with the same name replaces the first.
        this.commands.put(command.getName(), command);
    }

    public void dispatch(String input) {
        try {
            String[] split;
            boolean effect;
            if (!this.initialized) {
                this.registerCommands();
            }
            // Input without the prefix, or a lone ".", is ignored and leaves dispatched unchanged.
            if (input.startsWith(".") && input.length() > 1) {
                input = input.substring(1);
                split = input.split(" ");
                // For ".cfg save a", split is ["cfg", "save", "a"] and args is ["save", "a"];
                // repeated spaces produce empty strings in args.
                String[] args = Arrays.copyOfRange(split, 1, split.length);
                effect = false;
                // Matching ignores case while the map keys do not, so every command is scanned
                // instead of calling get.
                for (Command command : this.getCommands().values()) {
                    if (!command.getName().equalsIgnoreCase(split[0])) continue;
                    command.execute(args);
                    effect = true;
                }
                if (!effect) {
                    // Echoes everything after the prefix, arguments included, in lower case.
                    ModUtils.sendMessage("Команда " + ChatColor.RED + "\"" + input.toLowerCase() + "\"" + ChatColor.RESET + " не найдена!");
                    ModUtils.sendMessage("Пожалуйста напишите " + ChatColor.RED + ".help" + ChatColor.RESET + " для получения списка всех команд!");
                }
                this.dispatched = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Map<String, Command> getCommands() {
        return this.commands;
    }
}
