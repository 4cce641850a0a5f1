package app.render;

import java.io.File;

/**
 * The client itself. The game makes one at start; its managers are made once, here.
 */
public class Client {
    public static Client instance;
    public static final FrameTimer timer = new FrameTimer();
    public static String userName = "";
    public static int userId;

    public final FileManager fileManager;
    public final ModuleManager moduleManager;
    public final CommandManager commandManager;
    public final FriendList friends;
    public final ConfigManager configManager;
    public final NotificationManager notifications;
    public final DragManager dragManager;
    public final ServerTracker serverTracker;
    public final ClientState state;
    public final ClickGuiScreen clickGuiScreen;
    public boolean showHelp = true;
    public float panelScrollSpeed = 100.0F;

    public Client() {
        instance = this;
        this.fileManager = new FileManager(new File("client"));
        this.moduleManager = new ModuleManager();
        this.commandManager = new CommandManager();
        this.friends = new FriendList();
        this.configManager = new ConfigManager(this.fileManager, this.moduleManager.getModules());
        this.notifications = new NotificationManager();
        this.dragManager = new DragManager();
        this.serverTracker = new ServerTracker();
        this.state = new ClientState();
        this.clickGuiScreen = new ClickGuiScreen();
    }

    /**
     * The game's start: makes the client once and loads the config that the click GUI saved last.
     */
    public static void start() {
        if (instance == null) {
            new Client();
        }
        instance.configManager.load("autocfg");
    }
}
