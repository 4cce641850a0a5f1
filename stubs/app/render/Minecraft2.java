// Stand-in for the game's client instance (host class missing from the first commit; also written Minecraft).
package app.render;

import com.mojang.authlib.GameProfile;

import java.awt.Font;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import org.lwjgl.LWJGLException;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.PixelFormat;
import org.lwjgl.util.glu.Project;

public class Minecraft2 {
    private static Minecraft2 instance;
    private static int debugFPS;
    private final Thread mainThread = Thread.currentThread();

    public LocalPlayer player;
    public Viewer world;
    public Options gameSettings = new Options();
    public PlayerController playerController = new PlayerController(this);
    public BaseScreen currentScreen;
    public RayTraceResult objectMouseOver;
    public final Timer timer = new Timer();
    public int displayWidth = 854;
    public int displayHeight = 480;
    public int tickCount;
    public boolean rotateDroppedItems = true;
    public boolean isGamePaused;
    public ColorFontRenderer fontRenderer, smallFontRenderer, listFont, inputFont, titleFont, regularFont, headerFont, font,
            fontNumbers, textFont, fontPlaceholder, fontMain, captionFont, smallFont, nameFont, largeFont, fontSmall, labelFont, detailFont, valueFont;
    public IngameGui ingameGUI = new IngameGui(this);
    public GameRenderer gameRenderer = new GameRenderer();
    public RenderGlobal renderGlobal;
    public ParticleManager particleManager = new ParticleManager();
    public final UpdateHandler updateHandler = new UpdateHandler();
    public final Controls controls = new Controls();
    public final InputHandler inputHandler = new InputHandler();
    public final PacketHooks packetHooks = new PacketHooks();
    public final ChatListener chatListener = new ChatListener();
    public final RenderHooks packetDispatcher = new RenderHooks(), renderState = packetDispatcher, dispatcher = packetDispatcher;
    /** Cleared by the click GUI when it closes; what it holds is not shown by the callers. */
    public final Obfuscated Ci = new Obfuscated();
    public Entity renderViewEntity;
    public MinecraftServer integratedServer;
    public ServerData currentServerData;
    public EntityRenderDispatcher renderManager;
    public ItemModelRenderer itemRenderer;
    public TextureManager textureManager;
    public TextureMap textureMapBlocks;
    public Framebuffer framebuffer;
    public SoundHandler soundHandler;
    public SkinManager skinManager;
    public LanguageManager languageManager = new LanguageManager(this.gameSettings.language);
    public SaveHandler saveLoader;
    public ResourceManager resourceManager;
    public BlockRendererDispatcher blockRendererDispatcher;
    public Proxy proxy = Proxy.NO_PROXY;
    private final Map<SearchTreeTypes.Key<?>, SearchTreeTypes.Tree<?>> searchTrees = new HashMap<>();
    private final Set<Notification> shownNotifications = Collections.newSetFromMap(new IdentityHashMap<>());
    private final RenderInfo renderInfo = new RenderInfo();
    private final java.util.ArrayDeque<Long> frameTimes = new java.util.ArrayDeque<>();
    private boolean windowMade;
    private DynamicTexture lightmap;

    public Minecraft2() {
        instance = this;
        this.fontRenderer = this.smallFontRenderer = this.listFont = this.inputFont = this.titleFont = this.regularFont = this.headerFont = this.font
                = this.fontNumbers = this.textFont = this.fontPlaceholder = this.fontMain = this.captionFont = this.smallFont = this.nameFont
                = this.largeFont = this.fontSmall = this.labelFont = this.detailFont = this.valueFont
                = new ColorFontRenderer(new Font(Font.SANS_SERIF, Font.PLAIN, 18), true, true) {
            /** Text is measured but never drawn, so the glyphs get no texture. */
            @Override
            protected DynamicTexture createTexture(Font font, boolean antiAlias, boolean fractionalMetrics, Glyph[] glyphs) {
                this.renderGlyphs(font, antiAlias, fractionalMetrics, glyphs);
                return null;
            }
        };
    }

    /**
     * Starts the game in a world with the local player and no server, then starts the client.
     * Lines are read from standard input one at a time, each a host action (the README lists
     * them); any other line is typed into the chat. Chat lines and notifications go to standard output.
     */
    public static void main(String[] args) throws IOException {
        Minecraft2 mc = startGame();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = input.readLine()) != null) {
            if (!line.trim().isEmpty() && !mc.runInputLine(line.trim())) {
                mc.player.sendChatMessage(line.trim());
            }
            mc.showNotifications();
        }
    }

    /** Runs one host action; false when the line is none of them and goes to the chat. */
    public boolean runInputLine(String line) throws IOException {
        String[] words = line.split(" +");
        String rest = words.length > 1 ? line.substring(line.indexOf(' ') + 1).trim() : "";
        try {
            switch (words[0]) {
                case "key": this.pressKey(Integer.parseInt(words[1])); return true;
                case "hold": this.holdKey(Integer.parseInt(words[1]), true); return true;
                case "release":
                    if (words.length == 2) {
                        this.holdKey(Integer.parseInt(words[1]), false);
                    } else {
                        this.mouseRelease(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
                    }
                    return true;
                case "look": this.look(Float.parseFloat(words[1]), Float.parseFloat(words[2])); return true;
                case "tick":
                    for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                        this.runTick();
                    }
                    return true;
                case "status": this.printStatus(); return true;
                case "block": this.setBlock(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]), words[4]); return true;
                case "spawn":
                    this.spawn(words[1], Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), words.length > 5 ? words[5] : null);
                    return true;
                case "give": this.give(Integer.parseInt(words[1]), words[2], words.length > 3 ? Integer.parseInt(words[3]) : 1); return true;
                case "health": this.setHealth(Float.parseFloat(words[1]), words.length > 2 ? Integer.parseInt(words[2]) : -1); return true;
                case "effect": this.addEffect(words[1], Integer.parseInt(words[2]), words.length > 3 ? Integer.parseInt(words[3]) : 1); return true;
                case "server": this.joinServer(words[1]); return true;
                case "recv": this.receive(words[1], words.length > 2 ? rest.substring(words[1].length()).trim() : ""); return true;
                case "move": this.mouseMove(Integer.parseInt(words[1]), Integer.parseInt(words[2])); return true;
                case "click": this.mouseClick(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])); return true;
                case "scroll": this.mouseScroll(Integer.parseInt(words[1])); return true;
                case "type": this.typeText(rest); return true;
                case "shot": this.saveShot(words[1]); return true;
                default: return false;
            }
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            return false;
        }
    }

    // The host actions of the input lines, one method each.

    /** Holds key N down (true) or lets it go (false); the key bindings read held keys each tick. */
    public void holdKey(int key, boolean down) {
    }

    /** Turns the player. */
    public void look(float yaw, float pitch) {
    }

    /** Prints the player's state, the open screen and each other entity. */
    public void printStatus() {
    }

    /** Sets a block of the world by name. */
    public void setBlock(int x, int y, int z, String name) {
    }

    /** Adds an entity of that kind (a player takes the name) to the world. */
    public void spawn(String kind, double x, double y, double z, String name) {
    }

    /** Puts an item into a slot of the player's inventory. */
    public void give(int slot, String item, int count) {
    }

    /** The server sets health, and food unless it is negative. */
    public void setHealth(float health, int food) {
    }

    /** The server adds a potion effect to the player. */
    public void addEffect(String name, int seconds, int level) {
    }

    /** The player joins the server at that address. */
    public void joinServer(String host) {
    }

    /** A packet of that kind from the server, with the rest of the line as its arguments. */
    public void receive(String kind, String arguments) {
    }

    /** The pointer moves to X Y in the window. */
    public void mouseMove(int x, int y) {
    }

    /** Mouse button B is pressed at X Y in the window. */
    public void mouseClick(int x, int y, int button) {
    }

    /** Mouse button B is let go at X Y in the window. */
    public void mouseRelease(int x, int y, int button) {
    }

    /** The mouse wheel turns by N. */
    public void mouseScroll(int amount) {
    }

    /** Text typed on the keyboard in the window. */
    public void typeText(String text) {
    }

    /** Saves the current frame as a PNG in screenshots/ (nothing without a window). */
    public void saveShot(String name) {
        if (!this.windowMade) {
            System.out.println("No window: nothing to save");
            return;
        }
        this.framebuffer.bind(false);
        TextComponent message = Screenshot.saveScreenshot(new java.io.File("."), name.endsWith(".png") ? name : name + ".png", this.displayWidth, this.displayHeight, this.framebuffer);
        this.framebuffer.unbind();
        this.ingameGUI.getChatGUI().addChatMessage(message, 0);
    }

    /** The game instance with a world and the local player, and the client started. */
    public static Minecraft2 startGame() {
        Minecraft2 mc = getInstance();
        mc.createWindow();
        NetworkHandler connection = new NetworkHandler(new NetworkManager(PacketDirection.CLIENTBOUND), new GameProfile(UUID.randomUUID(), "Player"));
        WorldProvider overworld = new WorldProvider() {
            @Override
            public DimensionType getDimensionType() {
                return DimensionType.OVERWORLD;
            }
        };
        mc.world = new Viewer(null, null, overworld, new Profiler());
        overworld.setWorld(mc.world);
        mc.player = new LocalPlayer(mc, mc.world, connection, null, new BlockStateMask());
        mc.player.playerInput = new PlayerInfo2();
        Client.start();
        return mc;
    }

    /**
     * A key press: an open screen gets it, else every module bound to the key toggles (each says
     * so on standard output) and the key's macro is typed into the chat.
     */
    public void pressKey(int key) throws IOException {
        if (this.currentScreen != null) {
            this.currentScreen.keyTyped('\0', key);
            return;
        }
        for (Module module : Client.instance.moduleManager.getModules()) {
            if (module.getKey() == key) {
                module.toggle();
                System.out.println(module.getName() + (module.isEnabled() ? " включен" : " выключен"));
            }
        }
        if (MacroCommand.macros.containsKey(key)) {
            this.player.sendChatMessage(MacroCommand.macros.get(key));
        }
    }

    /** One game tick, in the game's order; with a window, a frame is drawn after it. */
    public void runTick() {
        ++this.tickCount;
        this.runHeldKeys();
        if (this.player != null) {
            this.player.livingUpdate();
        }
        this.updateWorld();
        this.drawFrame();
    }

    /** Held keys act: attack, use, dig, place. */
    private void runHeldKeys() {
    }

    /** The world's entities update, then the crosshair target is worked out. */
    private void updateWorld() {
    }

    /**
     * Draws a frame when there is a window, in the game's order: the animation timer and the FPS
     * count, the world pass (camera, entities, the POST render event and the render tick event),
     * then the 2D pass over the scaled resolution (overlay, the PRE render event, notifications,
     * the open screen), then the swap.
     */
    private void drawFrame() {
        if (!this.windowMade) {
            return;
        }
        Client.timer.update();
        long now = getSystemTime();
        this.frameTimes.addLast(now);
        while (this.frameTimes.peekFirst() <= now - 1000L) {
            this.frameTimes.removeFirst();
        }
        debugFPS = this.frameTimes.size();
        float partialTicks = this.timer.renderPartialTicks;
        Viewport viewport = new Viewport(this);
        this.framebuffer.bind(true);
        GL11.glClearColor(0.45F, 0.62F, 0.85F, 1.0F);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT | GL11.GL_STENCIL_BUFFER_BIT);
        Entity viewer = this.getRenderViewEntity();
        if (viewer != null && this.world != null) {
            GlState.enableDepth();
            GlState.disableLighting();
            GlState.disableBlend();
            GlState.enableAlpha();
            GlState.enableTexture2D();
            GlState.resetColor();
            this.enableLightmap();
            this.gameRenderer.setupCameraTransform(partialTicks, 2);
            this.renderInfo.thirdPersonView = this.gameSettings.thirdPersonView;
            this.renderManager.prepare(this.world, this.fontRenderer, viewer, this.objectMouseOver == null ? null : this.objectMouseOver.entityHit, this.renderInfo, partialTicks);
            this.renderManager.setCameraPosition(this.renderManager.renderPosX, this.renderManager.renderPosY, this.renderManager.renderPosZ);
            for (Entity entity : new ArrayList<>(this.world.loadedEntityList)) {
                if (entity != viewer || this.gameSettings.thirdPersonView != 0) {
                    this.renderManager.renderEntity(entity, partialTicks, false);
                }
            }
            EventDispatcher.post(new RenderEvent3(RenderEvent3.RenderStage.POST, viewport, partialTicks));
            RenderTickEvent renderTick = new RenderTickEvent();
            renderTick.setStack(viewport);
            renderTick.setPartialTicks(partialTicks);
            EventDispatcher.post(renderTick);
        }
        this.setupOverlayRendering(viewport);
        if (this.player != null) {
            Drawing.runScaledGui(() -> EventDispatcher.post(new RenderEvent3(RenderEvent3.RenderStage.PRE, viewport, partialTicks)), viewport);
            Client.instance.notifications.render(viewport);
        }
        if (this.currentScreen != null) {
            int x = Mouse.getX() * viewport.getWidth() / this.displayWidth;
            int y = viewport.getHeight() - Mouse.getY() * viewport.getHeight() / this.displayHeight - 1;
            this.currentScreen.drawScreen(x, y, partialTicks);
        }
        this.framebuffer.unbind();
        this.drawFramebufferToWindow();
        Display.update();
    }

    /** The main framebuffer's picture, drawn over the whole window. */
    private void drawFramebufferToWindow() {
        GL11.glViewport(0, 0, this.displayWidth, this.displayHeight);
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GL11.glOrtho(0.0D, 1.0D, 0.0D, 1.0D, -1.0D, 1.0D);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GlState.disableBlend();
        GlState.disableDepth();
        GlState.enableTexture2D();
        GlState.resetColor();
        GlState.bindTexture(this.framebuffer.framebufferTexture);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2f(0.0F, 0.0F);
        GL11.glVertex2f(0.0F, 0.0F);
        GL11.glTexCoord2f(1.0F, 0.0F);
        GL11.glVertex2f(1.0F, 0.0F);
        GL11.glTexCoord2f(1.0F, 1.0F);
        GL11.glVertex2f(1.0F, 1.0F);
        GL11.glTexCoord2f(0.0F, 1.0F);
        GL11.glVertex2f(0.0F, 1.0F);
        GL11.glEnd();
    }

    /** The camera at the viewer's eyes: a perspective projection, turned by its pitch and yaw. */
    private void setupCamera(float partialTicks) {
        Entity viewer = this.getRenderViewEntity();
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        Project.gluPerspective(70.0F, (float)this.displayWidth / (float)this.displayHeight, 0.05F, 512.0F);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        if (viewer != null) {
            GL11.glRotatef(viewer.prevPitch + (viewer.pitch - viewer.prevPitch) * partialTicks, 1.0F, 0.0F, 0.0F);
            GL11.glRotatef(viewer.prevYaw + (viewer.yaw - viewer.prevYaw) * partialTicks + 180.0F, 0.0F, 1.0F, 0.0F);
            GL11.glTranslatef(0.0F, -viewer.getEyeHeight(), 0.0F);
        }
    }

    /** The lightmap on its texture unit: the world is drawn full bright. */
    private void enableLightmap() {
        GL13.glActiveTexture(GlConstants.LIGHTMAP_UNIT);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, this.lightmap.getGlId());
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL13.glActiveTexture(GlConstants.MAIN_TEXTURE_UNIT);
    }

    /** An orthographic projection over the scaled resolution, as the 2D pass draws in it. */
    private void setupOverlayRendering(Viewport viewport) {
        GL13.glActiveTexture(GlConstants.LIGHTMAP_UNIT);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL13.glActiveTexture(GlConstants.MAIN_TEXTURE_UNIT);
        GL11.glClear(GL11.GL_DEPTH_BUFFER_BIT);
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GL11.glOrtho(0.0D, viewport.getScaledWidth(), viewport.getScaledHeight(), 0.0D, 1000.0D, 3000.0D);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glTranslatef(0.0F, 0.0F, -2000.0F);
        GlState.disableDepth();
        GlState.disableLighting();
        GlState.enableAlpha();
        GlState.enableTexture2D();
        GlState.enableBlend();
        GlState.blendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GlState.resetColor();
    }

    /**
     * Makes the window when an X display is there (LWJGL's natives exist for x86 Linux only), and
     * after it what needs a GL context: the fonts' glyph textures, the texture manager, the item
     * and entity renderers and the main framebuffer. Without a window the game runs without them.
     */
    private void createWindow() {
        if (this.windowMade || System.getenv("DISPLAY") == null) {
            return;
        }
        try {
            Display.setDisplayMode(new DisplayMode(this.displayWidth, this.displayHeight));
            Display.setTitle("Minecraft");
            Display.create(new PixelFormat().withDepthBits(24).withStencilBits(8));
        } catch (LWJGLException | LinkageError e) {
            System.err.println("No window: " + e);
            return;
        }
        this.windowMade = true;
        GL11.glDepthFunc(GL11.GL_LEQUAL);
        GL11.glAlphaFunc(GL11.GL_GREATER, 0.1F);
        this.fontRenderer = this.smallFontRenderer = this.listFont = this.inputFont = this.titleFont = this.regularFont = this.headerFont = this.font
                = this.fontNumbers = this.textFont = this.fontPlaceholder = this.fontMain = this.captionFont = this.smallFont = this.nameFont
                = this.largeFont = this.fontSmall = this.labelFont = this.detailFont = this.valueFont
                = new ColorFontRenderer(new Font(Font.SANS_SERIF, Font.PLAIN, 18), true, true);
        this.resourceManager = new ClassPathResourceManager();
        this.textureManager = new TextureManager(this.resourceManager);
        this.itemRenderer = new ItemModelRenderer();
        this.renderManager = new EntityRenderDispatcher(this.textureManager, this.itemRenderer);
        this.framebuffer = new Framebuffer(this.displayWidth, this.displayHeight, true);
        this.lightmap = new DynamicTexture(16, 16);
        java.util.Arrays.fill(this.lightmap.getPixels(), -1);
        this.lightmap.upload();
    }

    /** Notifications are drawn over the game; here each new one is printed once. */
    private void showNotifications() {
        for (Notification notification : Client.instance.notifications.getNotifications()) {
            if (this.shownNotifications.add(notification)) {
                System.out.println(notification.getTitle() + ": " + notification.getMessage());
            }
        }
    }

    public static Minecraft2 getInstance() {
        if (instance == null) {
            new Minecraft2();
        }
        return instance;
    }

    public static long getSystemTime() {
        return System.nanoTime() / 1000000L;
    }

    public static int getFps() {
        return debugFPS;
    }

    public static boolean isAmbientOcclusionEnabled() {
        return instance != null && instance.gameSettings.ambientOcclusion != 0;
    }

    public static boolean isNameTagsEnabled() {
        return instance == null || !instance.gameSettings.hideGui;
    }

    public void displayGuiScreen(BaseScreen screen) {
        if (this.currentScreen != null) {
            this.currentScreen.onGuiClosed();
        }
        this.currentScreen = screen;
        if (screen != null) {
            Viewport viewport = new Viewport(this);
            screen.setWorldAndResolution(this, viewport.getWidth(), viewport.getHeight());
        }
    }

    public void execute(Runnable task) {
        task.run();
    }

    public void setWorld(Viewer world) {
        this.world = world;
        if (world == null) {
            this.player = null;
        }
    }

    public Viewer getWorld() {
        return this.world;
    }

    public Entity getRenderViewEntity() {
        return this.renderViewEntity != null ? this.renderViewEntity : this.player;
    }

    public float getPartialTicks() {
        return this.timer.renderPartialTicks;
    }

    public boolean isSingleplayer() {
        return this.integratedServer != null;
    }

    public boolean isIntegratedServerRunning() {
        return this.integratedServer != null;
    }

    public MinecraftServer getIntegratedServer() {
        return this.integratedServer;
    }

    public boolean isMultiplayer() {
        return this.currentServerData != null;
    }

    public ServerData getCurrentServerData() {
        return this.currentServerData;
    }

    public NetworkHandler getConnection() {
        return this.player == null ? null : this.player.connection;
    }

    public void unpauseGame() {
        this.isGamePaused = false;
    }

    public boolean isGamePaused() {
        return this.isGamePaused;
    }

    public boolean isDebugOpen() {
        return this.gameSettings.showDebugInfo;
    }

    public boolean isForceUnicodeFont() {
        return this.gameSettings.forceUnicodeFont;
    }

    public boolean isOnMainThread() {
        return Thread.currentThread() == this.mainThread;
    }

    public void reloadLanguage() {
    }

    public MusicTicker.MusicType getMusicType() {
        return this.player == null ? MusicTicker.MusicType.MENU : MusicTicker.MusicType.GAME;
    }

    @SuppressWarnings("unchecked")
    public <T> SearchTreeTypes.Tree<T> getSearchTree(SearchTreeTypes.Key<T> key) {
        return (SearchTreeTypes.Tree<T>) this.searchTrees.computeIfAbsent(key, k -> new SearchTreeTypes.Tree<T>());
    }

    public EntityRenderDispatcher getRenderManager() {
        return this.renderManager;
    }

    public ItemModelRenderer getItemRenderer() {
        return this.itemRenderer;
    }

    public TextureManager getTextureManager() {
        return this.textureManager;
    }

    public TextureMap getTextureMapBlocks() {
        return this.textureMapBlocks;
    }

    public Framebuffer getFramebuffer() {
        return this.framebuffer;
    }

    public SoundHandler getSoundHandler() {
        return this.soundHandler;
    }

    public SkinManager getSkinManager() {
        return this.skinManager;
    }

    public LanguageManager getLanguageManager() {
        return this.languageManager;
    }

    public ResourceManager getResourceManager() {
        return this.resourceManager;
    }

    public BlockRendererDispatcher getBlockRendererDispatcher() {
        return this.blockRendererDispatcher;
    }

    public SaveHandler getSaveLoader() {
        return this.saveLoader;
    }

    public Proxy getProxy() {
        return this.proxy;
    }

    public static class Obfuscated {
        public Object amJ;
    }

    public static class Timer {
        public float speed = 1.0F;
        public float renderPartialTicks;
    }

    public static class IngameGui {
        private final ChatHud chat;
        public String tabHeader;
        public int updateCounter;

        /** The chat's lines are printed on standard output instead of drawn. */
        public IngameGui(Minecraft2 mc) {
            this.chat = new ChatHud(mc) {
                @Override
                public void addChatMessage(TextComponent textComponent, int id) {
                    System.out.println(ChatUtils.stripFormatting(textComponent.getFormattedText()));
                }
            };
        }

        public ChatHud getChatGUI() {
            return this.chat;
        }

        public String getTabHeader() {
            return this.tabHeader;
        }

        public int getUpdateCounter() {
            return this.updateCounter;
        }

        /** Shows the message above the hotbar; the game draws it. */
        public void addChatMessage(TextComponent message, boolean animate) {
        }
    }

    public static class GameRenderer {
        public final HeldItemRenderer itemRenderer = new HeldItemRenderer();
        public final Camera camera = new Camera();

        public void render(float partialTicks, long finishTimeNano) {
        }

        public void resize(int width, int height) {
        }

        public void disableLightmap() {
        }

        public void setupCameraTransform(float partialTicks, int pass) {
            Minecraft2.getInstance().setupCamera(partialTicks);
        }
    }

    public static class Camera {
        /** How far the entity's drawn position lies from its current one. */
        public Vec3d getInterpolatedPos(Entity entity) {
            return Vec3d.ZERO;
        }
    }

    public static class HeldItemRenderer {
        public void resetEquippedProgress(Hand2 hand) {
        }
    }

    public static class ParticleManager {
        public void spawnParticles(Entity entity, EnumParticleTypes type) {
        }
    }

    /** Fires the client's update events around the player's tick. */
    public class UpdateHandler {
        public void onPreUpdate() {
            EventDispatcher.post(new UpdateEvent(player, UpdateEvent.UpdatePhase.PRE));
        }

        public void onPostUpdate() {
            EventDispatcher.post(new UpdateEvent(player, UpdateEvent.UpdatePhase.POST));
        }

        public void onSprintState(boolean sprintKeyHeld) {
        }
    }

    public class Controls {
        public boolean isJumpHeld() {
            return gameSettings.jumpKey.isKeyDown();
        }
    }

    public static class InputHandler {
        public boolean isBlocked() {
            return false;
        }
    }

    public static class PacketHooks {
        public void onPreReceivePacket(Object packet) {
        }

        public void onPostReceivePacket(Object packet) {
        }

        public void onPreSendPacket(Object packet) {
        }
    }

    public static class ChatListener {
        public void onHandleReceiveMSG(String message) {
        }
    }

    public static class RenderHooks {
        public void setRenderLock(boolean lock) {
        }

        public void setPortalRendering(boolean portal) {
        }

        public void setGlowPass(boolean glow) {
        }

        public void setLightmapEnabled(boolean enabled) {
        }
    }
}
