// Stand-in for the game's CommandExecutor (host class missing from the first commit).
package app.render;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/** The server's function manager. */
public class CommandExecutor {
    private final File functionsDir;
    private final MinecraftServer server;
    private final Map<ResourceLocation, CommandFunction> functions = new HashMap<>();

    public CommandExecutor(File functionsDir, MinecraftServer server) {
        this.functionsDir = functionsDir;
        this.server = server;
    }

    public CommandDispatcher getCommandDispatcher() {
        return this.server.getCommandManager();
    }

    public CommandFunction getFunction(ResourceLocation id) {
        return this.functions.get(id);
    }

    public static class QueuedCommand {
        private final CommandExecutor executor;
        private final CommandSource sender;
        private final CommandFunction.FunctionEntry entry;

        public QueuedCommand(CommandExecutor executor, CommandSource sender, CommandFunction.FunctionEntry entry) {
            this.executor = executor;
            this.sender = sender;
            this.entry = entry;
        }
    }
}
