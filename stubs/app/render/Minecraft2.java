// Stand-in for the game's client instance (host class missing from the first commit; also written Minecraft).
package app.render;

import com.mojang.authlib.GameProfile;
import org.lwjgl.input.Keyboard;

import java.awt.Font;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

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
    /** Ticks until a held use key uses again. */
    private int rightClickDelayTimer;
    /** The hotbar slot the server was last told is held. */
    private int serverHeldSlot;
    /** What the server does by the next tick. */
    private final java.util.Queue<Runnable> serverTasks = new java.util.ArrayDeque<>();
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
        for (KeyBinding binding : this.gameSettings.keyBindings) {
            if (binding.getKeyCode() == key) {
                binding.setPressed(down);
            }
        }
    }

    /** Turns the player. */
    public void look(float yaw, float pitch) {
        this.player.yaw = yaw;
        this.player.pitch = MathHelper.clamp(pitch, -90.0F, 90.0F);
        this.player.rotationYawHead = yaw;
    }

    /** Prints the player's state, the open screen and each other entity. */
    public void printStatus() {
        LocalPlayer p = this.player;
        StringBuilder effects = new StringBuilder();
        for (PotionEffect effect : p.getActiveEffects()) {
            effects.append(effects.length() == 0 ? "" : ", ").append(effect.getPotion().getName()).append(' ').append(effect.getAmplifier() + 1)
                    .append(' ').append(effect.getDuration() / 20).append('s');
        }
        System.out.println(String.format(java.util.Locale.ROOT, "player %s pos %.3f %.3f %.3f motion %.4f %.4f %.4f onGround %s fallDistance %.2f sprinting %s gliding %s health %.1f food %d",
                p.getName(), p.posX, p.posY, p.posZ, p.motionX, p.motionY, p.motionZ, p.onGround, p.fallDistance, p.isSprinting(), p.isFallFlying(), p.getHealth(),
                p.getFoodStats().getFoodLevel()));
        System.out.println("effects [" + effects + "] slot " + p.inventory.currentItem + " held " + describe(p.getMainHandItem())
                + " screen " + (this.currentScreen == null ? "none" : this.currentScreen.getClass().getSimpleName()) + " target " + describe(this.objectMouseOver));
        StringBuilder inventory = new StringBuilder("inventory");
        for (int i = 0; i < p.inventory.getSizeInventory(); ++i) {
            if (!p.inventory.getStackInSlot(i).isEmpty()) {
                inventory.append(' ').append(i).append(':').append(describe(p.inventory.getStackInSlot(i)));
            }
        }
        System.out.println(inventory);
        for (Entity entity : this.world.loadedEntityList) {
            if (entity != p) {
                System.out.println(String.format(java.util.Locale.ROOT, "entity %d %s %s pos %.3f %.3f %.3f%s", entity.getEntityId(), kindOf(entity), entity.getName(),
                        entity.posX, entity.posY, entity.posZ, entity instanceof LivingEntity ? String.format(java.util.Locale.ROOT, " health %.1f", ((LivingEntity) entity).getHealth()) : ""));
            }
        }
    }

    private static String describe(RayTraceResult target) {
        if (target == null || target.typeOfHit == RayTraceResult.Type.MISS) {
            return "nothing";
        }
        if (target.typeOfHit == RayTraceResult.Type.ENTITY) {
            return "entity " + target.entityHit.getEntityId();
        }
        BlockPos pos = target.getBlockPos();
        return "block " + pos.getX() + " " + pos.getY() + " " + pos.getZ() + " " + target.sideHit;
    }

    private static String describe(ItemStack stack) {
        if (stack.isEmpty()) {
            return "nothing";
        }
        ResourceLocation name = Item.REGISTRY.getName(stack.getItem());
        if (stack.getItem() instanceof BlockItemTooltip) {
            for (java.lang.reflect.Field field : Blocks.class.getFields()) {
                try {
                    if (field.get(null) == ((BlockItemTooltip) stack.getItem()).getBlock()) {
                        return field.getName().toLowerCase(java.util.Locale.ROOT) + " x" + stack.getCount();
                    }
                } catch (IllegalAccessException e) {
                    break;
                }
            }
        }
        return (name == null ? stack.getItem().getClass().getSimpleName() : name.toString()) + " x" + stack.getCount();
    }

    private static String kindOf(Entity entity) {
        for (Map.Entry<String, Class<? extends Entity>> kind : ENTITY_KINDS.entrySet()) {
            if (kind.getValue() == entity.getClass()) {
                return kind.getKey();
            }
        }
        return entity.getClass().getSimpleName();
    }

    /** Sets a block of the world by name. */
    public void setBlock(int x, int y, int z, String name) {
        try {
            Object block = Blocks.class.getField(name.toUpperCase(java.util.Locale.ROOT)).get(null);
            this.world.setBlockState(new BlockPos(x, y, z), ((Block) block).getDefaultState());
        } catch (ReflectiveOperationException | ClassCastException e) {
            System.out.println("No block " + name);
        }
    }

    /** The kinds of entity that `spawn` makes. */
    private static final Map<String, Class<? extends Entity>> ENTITY_KINDS = new java.util.LinkedHashMap<>();

    static {
        ENTITY_KINDS.put("player", RemotePlayer.class);
        ENTITY_KINDS.put("zombie", ZombieEntity.class);
        ENTITY_KINDS.put("skeleton", SkeletonEntity.class);
        ENTITY_KINDS.put("pig", PigEntity.class);
        ENTITY_KINDS.put("villager", Villager.class);
        ENTITY_KINDS.put("crystal", CrystalEntity.class);
        ENTITY_KINDS.put("item", ItemEntity.class);
    }

    /** Adds an entity of that kind (a player takes the name) to the world. */
    public void spawn(String kind, double x, double y, double z, String name) {
        Entity entity;
        if (kind.equals("player")) {
            entity = new RemotePlayer(this.world, new GameProfile(UUID.randomUUID(), name == null ? "Player" + Entity.class.hashCode() % 100 : name));
        } else if (kind.equals("item")) {
            Item item = name == null ? null : Item.REGISTRY.get(new ResourceLocation(name));
            entity = new ItemEntity(this.world, x, y, z, new ItemStack(item == null ? Items.AIR : item));
        } else if (ENTITY_KINDS.containsKey(kind)) {
            try {
                entity = ENTITY_KINDS.get(kind).getConstructor(World.class).newInstance(this.world);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            if (name != null) {
                entity.setCustomName(name);
            }
        } else {
            System.out.println("No entity kind " + kind);
            return;
        }
        entity.setPositionAndRotation(x, y, z, 0.0F, 0.0F);
        this.world.spawnEntity(entity);
    }

    /**
     * Puts an item into a slot of the player's inventory: 0-8 the hotbar, 9-35 the main slots,
     * 36-39 the armour (feet to head), 40 the off hand. An item or block name; a potion may carry
     * its effect and level after colons (splash_potion:strength:2).
     */
    public void give(int slot, String item, int count) {
        String[] parts = item.split(":");
        // Items register themselves when their class is loaded.
        Item type = Items.AIR != null ? Item.REGISTRY.get(new ResourceLocation(parts[0])) : null;
        if (type == null) {
            try {
                type = Item.getItemFromBlock((Block) Blocks.class.getField(parts[0].toUpperCase(java.util.Locale.ROOT)).get(null));
            } catch (ReflectiveOperationException | ClassCastException e) {
                type = null;
            }
        }
        PotionRegistry effect = parts.length > 1 ? PotionRegistry.getPotionFromName(parts[1]) : null;
        if (type == null || type == Items.AIR || slot < 0 || slot >= this.player.inventory.getSizeInventory() || parts.length > 1 && effect == null) {
            System.out.println("give: no such item or slot: " + slot + " " + item);
            return;
        }
        ItemStack stack = new ItemStack(type, Math.max(1, Math.min(count, type.getItemStackLimit())));
        if (effect != null) {
            int level = parts.length > 2 ? Integer.parseInt(parts[2]) : 1;
            PotionUtils.appendEffect(stack, new PotionEffect(effect, effect.isInstant() ? 1 : 3600, level - 1));
        }
        this.player.inventory.setInventorySlotContents(slot, stack);
    }

    /** The server sets health, and food unless it is negative. */
    public void setHealth(float health, int food) {
        this.player.handleDamage(health);
        if (food >= 0) {
            this.player.getFoodStats().setFoodLevel(food);
        }
    }

    /** The server adds a potion effect to the player. */
    public void addEffect(String name, int seconds, int level) {
        String wanted = name.replace("_", "");
        for (java.lang.reflect.Field field : PotionEffect2.class.getFields()) {
            if (field.getType() == PotionRegistry.class && field.getName().replace("_", "").equalsIgnoreCase(wanted)) {
                try {
                    this.player.addPotionEffect(new PotionEffect((PotionRegistry) field.get(null), seconds * 20, level - 1));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                return;
            }
        }
        System.out.println("No effect " + name);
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

    /** Saves the current frame as a PNG. */
    public void saveShot(String name) {
    }

    /** The game instance with a world and the local player, and the client started. */
    public static Minecraft2 startGame() {
        Minecraft2 mc = getInstance();
        NetworkHandler connection = new NetworkHandler(new NetworkManager(PacketDirection.CLIENTBOUND), new GameProfile(UUID.randomUUID(), "Player"));
        WorldProvider overworld = new WorldProvider() {
            @Override
            public DimensionType getDimensionType() {
                return DimensionType.OVERWORLD;
            }
        };
        mc.world = new Viewer(null, null, overworld, new Profiler());
        overworld.setWorld(mc.world);
        mc.serverFallDistance = 0.0F;
        mc.serverLastY = Double.NaN;
        mc.world.floor = Blocks.GRASS.getDefaultState();
        mc.world.floorLevel = mc.world.getSpawnPoint().getY();
        mc.world.scoreboard = new Scoreboard();
        mc.renderGlobal = new RenderGlobal();
        mc.player = new LocalPlayer(mc, mc.world, connection, null, new BlockStateMask());
        mc.player.playerInput = new PlayerInfo2();
        mc.player.stepHeight = 0.6F;
        mc.world.spawnEntity(mc.player);
        // The health the server sends on joining.
        mc.player.handleDamage(mc.player.getHealth());
        Client.start();
        return mc;
    }

    /**
     * A key press (mouse buttons -100 left, -99 right, -98 middle); key 0 is no key. An open screen
     * gets the key and its character. Else the game's own keys act (number keys pick hotbar slots,
     * T opens the chat, Escape the pause menu, E the inventory) and a key binding on it is clicked
     * once for the next tick; then every module bound to the key toggles (each says so on standard
     * output), the key's macro is typed into the chat and the client's key event is posted.
     */
    public void pressKey(int key) throws IOException {
        if (key == 0) {
            return;
        }
        if (this.currentScreen != null) {
            if (key > 0) {
                this.currentScreen.keyTyped(keyCharacter(key), key);
            }
            return;
        }
        for (KeyBinding binding : this.gameSettings.keyBindings) {
            if (binding.getKeyCode() == key) {
                binding.pressTime++;
            }
        }
        if (key >= Keyboard.KEY_1 && key <= Keyboard.KEY_9) {
            this.player.inventory.currentItem = key - Keyboard.KEY_1;
        } else if (key == Keyboard.KEY_T) {
            this.displayGuiScreen(new ChatInputScreen());
        } else if (key == Keyboard.KEY_ESCAPE) {
            this.displayGuiScreen(new IngameMenuScreen());
        } else if (key == this.gameSettings.inventoryKey.getKeyCode()) {
            this.displayGuiScreen(new InventoryDropScreen(this.player));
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
        EventDispatcher.post(new ValueEvent(key));
    }

    /** The character a key types without modifiers, or none. */
    private static char keyCharacter(int key) {
        String name = Keyboard.getKeyName(key);
        if (name == null) {
            return '\0';
        }
        if (name.length() == 1) {
            return Character.toLowerCase(name.charAt(0));
        }
        String[] names = {"SPACE", "PERIOD", "COMMA", "MINUS", "EQUALS", "SLASH", "SEMICOLON", "APOSTROPHE", "LBRACKET", "RBRACKET", "BACKSLASH", "GRAVE"};
        int index = java.util.Arrays.asList(names).indexOf(name);
        return index >= 0 ? " .,-=/;'[]\\`".charAt(index) : '\0';
    }

    /** When the last tick ran, to keep ticks at the game's rate. */
    private long lastTickNanos;

    /** One game tick, in the game's order; with a window, a frame is drawn after it. */
    public void runTick() {
        this.waitForTick();
        ++this.tickCount;
        EventDispatcher.post(new TickEvent());
        this.runHeldKeys();
        if (this.player != null) {
            this.startEntityTick(this.player);
            this.player.livingUpdate();
        }
        this.updateWorld();
        this.drawFrame();
    }

    /** Ticks run 20 a second times the timer's speed; the client's timers go by the clock. */
    private void waitForTick() {
        long due = this.lastTickNanos + (long) (50_000_000L / Math.max(this.timer.speed, 0.01F));
        long now = System.nanoTime();
        if (this.lastTickNanos != 0L && due > now) {
            try {
                Thread.sleep((due - now) / 1_000_000L, (int) ((due - now) % 1_000_000L));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        this.lastTickNanos = System.nanoTime();
    }

    /** What the world does for each entity before its update. */
    private void startEntityTick(Entity entity) {
        entity.lastTickPosX = entity.posX;
        entity.lastTickPosY = entity.posY;
        entity.lastTickPosZ = entity.posZ;
        entity.prevYaw = entity.yaw;
        entity.prevPitch = entity.pitch;
        ++entity.ticksAlive;
    }

    /**
     * Held keys act: attack, use, dig, place. Presses since the last tick click once each; a held
     * use key uses again after the right-click delay, a held attack key digs on. A dead player
     * with no screen open gets the death screen instead.
     */
    private void runHeldKeys() {
        if (this.player == null) {
            return;
        }
        while (!this.serverTasks.isEmpty()) {
            this.serverTasks.poll().run();
        }
        if (this.player.getHealth() <= 0.0F) {
            if (this.currentScreen == null) {
                this.displayGuiScreen(new DeathScreen());
            }
            return;
        }
        KeyBinding attack = this.gameSettings.keyBindAttack;
        KeyBinding use = this.gameSettings.keyBindUseItem;
        if (this.rightClickDelayTimer > 0) {
            --this.rightClickDelayTimer;
        }
        boolean inputAllowed = this.currentScreen == null || this.currentScreen.allowUserInput;
        if (this.player.isUsingItem()) {
            if (!use.isKeyDown()) {
                this.playerController.onStoppedUsingItem(this.player);
            }
            attack.pressTime = 0;
            use.pressTime = 0;
        } else if (inputAllowed) {
            for (; attack.pressTime > 0; --attack.pressTime) {
                this.clickMouse();
            }
            for (; use.pressTime > 0; --use.pressTime) {
                this.rightClickMouse();
            }
        }
        if (inputAllowed && use.isKeyDown() && this.rightClickDelayTimer == 0 && !this.player.isUsingItem()) {
            this.rightClickMouse();
        }
        this.sendClickBlockToController(inputAllowed && attack.isKeyDown());
        this.player.updateActiveHand();
    }

    /** The attack key clicked: the entity under the crosshair is hit, a block starts being dug. */
    private void clickMouse() {
        if (this.objectMouseOver != null && this.objectMouseOver.typeOfHit == RayTraceResult.Type.ENTITY) {
            this.playerController.attackEntity(this.player, this.objectMouseOver.entityHit);
        } else if (this.objectMouseOver != null && this.objectMouseOver.typeOfHit == RayTraceResult.Type.BLOCK
                && this.world.getBlockState(this.objectMouseOver.getBlockPos()).getBlock() != Blocks.AIR) {
            this.playerController.clickBlock(this.objectMouseOver.getBlockPos(), this.objectMouseOver.sideHit);
        }
        this.player.swingArm(Hand2.MAIN_HAND);
    }

    /**
     * The use key clicked: for each hand in turn, the entity or block under the crosshair is used
     * with it, else the item itself, until one use succeeds.
     */
    private void rightClickMouse() {
        if (this.playerController.getIsHittingBlock()) {
            return;
        }
        this.rightClickDelayTimer = Client.instance.moduleManager.fastPlaceModule.isEnabled() ? 0 : 4;
        for (Hand2 hand : Hand2.values()) {
            ItemStack stack = this.player.getHeldItem(hand);
            if (this.objectMouseOver != null && this.objectMouseOver.typeOfHit == RayTraceResult.Type.ENTITY) {
                if (this.playerController.interactWithEntity(this.player, this.objectMouseOver.entityHit, hand) == ActionResult.SUCCESS) {
                    return;
                }
            } else if (this.objectMouseOver != null && this.objectMouseOver.typeOfHit == RayTraceResult.Type.BLOCK
                    && this.world.getBlockState(this.objectMouseOver.getBlockPos()).getBlock() != Blocks.AIR) {
                if (this.playerController.processRightClickBlock(this.player, this.world, this.objectMouseOver.getBlockPos(), this.objectMouseOver.sideHit,
                        this.objectMouseOver.hitVec, hand) == ActionResult.SUCCESS) {
                    this.player.swingArm(hand);
                    return;
                }
            }
            if (!stack.isEmpty() && this.playerController.processRightClick(this.player, this.world, hand) == ActionResult.SUCCESS) {
                return;
            }
        }
    }

    /** The attack key held on a block digs on; let go, the digging stops. */
    private void sendClickBlockToController(boolean leftClick) {
        if (leftClick && this.objectMouseOver != null && this.objectMouseOver.typeOfHit == RayTraceResult.Type.BLOCK
                && this.world.getBlockState(this.objectMouseOver.getBlockPos()).getBlock() != Blocks.AIR) {
            if (this.playerController.onPlayerDamageBlock(this.objectMouseOver.getBlockPos(), this.objectMouseOver.sideHit)) {
                this.player.swingArm(Hand2.MAIN_HAND);
            }
        } else {
            this.playerController.resetBlockRemoving();
        }
    }

    /**
     * What the server does with a packet the player sends, where the client's jobs rest on its
     * answer: the held slot it is told, items used from it (thrown pearls, snowballs and splash
     * potions, a cast fishing hook by the next tick; a crystal set on a block), and a respawn.
     */
    public void serverReceive(Packet<?> packet) {
        if (packet instanceof HeldItemPacket) {
            this.serverHeldSlot = ((HeldItemPacket) packet).getSlot();
        } else if (packet instanceof ChatPacket) {
            Hand2 hand = ((ChatPacket) packet).getComponent();
            ItemStack used = hand == Hand2.OFF_HAND ? this.player.getOffHandItem() : this.player.inventory.getStackInSlot(this.serverHeldSlot);
            if (used.getItem() instanceof ItemFishingRod && this.player.fishingBobber == null) {
                this.serverTasks.add(() -> this.world.spawnEntity(new FishHook(this.world, this.player)));
            }
            this.serverThrow(used);
        } else if (packet instanceof ParticlePacket) {
            this.serverPlace((ParticlePacket) packet);
        } else if (packet instanceof ClientStatusPacket) {
            this.respawnPlayer();
        }
    }

    /**
     * The server's part of using an item on a block, by the next tick: an end crystal is set on
     * obsidian or bedrock where the two blocks above are free.
     */
    private void serverPlace(ParticlePacket place) {
        Item item = (place.getExtra() == Hand2.OFF_HAND ? this.player.getOffHandItem() : this.player.inventory.getStackInSlot(this.serverHeldSlot)).getItem();
        BlockPos above = place.getPos().up();
        this.serverTasks.add(() -> {
            Block block = this.world.getBlockState(place.getPos()).getBlock();
            if (item == Items.END_CRYSTAL && (block == Blocks.OBSIDIAN || block == Blocks.BEDROCK) && this.world.isAirBlock(above)
                    && this.world.getEntitiesWithinAABB(Entity.class, new AxisAlignedBB(above, above.add(1, 2, 1))).isEmpty()) {
                this.world.spawnEntity(new CrystalEntity(this.world, above.getX() + 0.5D, above.getY(), above.getZ() + 0.5D));
            }
        });
    }

    /** A throwable used on the server: one of the stack flies off the way the player last told the server it looks. */
    private void serverThrow(ItemStack stack) {
        Item item = stack.getItem();
        AbstractArrow2 thrown;
        if (item instanceof EnderPearlItem) {
            thrown = new ThrownEnderPearl(this.world, this.player);
            this.player.getCooldownTracker().setCooldown(item, 20);
        } else if (item instanceof ItemSnowball) {
            thrown = new Snowball(this.world, this.player);
        } else if (item == Items.SPLASH_POTION) {
            thrown = new ThrownPotion(this.world, this.player, stack.copy());
        } else {
            return;
        }
        float pitchOffset = item == Items.SPLASH_POTION ? -20.0F : 0.0F;
        thrown.shoot(this.player, this.player.getLastPitch(), this.player.getLastYaw(), pitchOffset, item == Items.SPLASH_POTION ? 0.5F : 1.5F, 1.0F);
        this.world.spawnEntity(thrown);
        stack.shrink(1);
    }

    /** The server looses an arrow from a bow drawn to that velocity (0 to 1); SuperBow adds its Сила in percent. */
    public void shootArrow(LivingEntity shooter, float velocity) {
        SuperBowModule superBow = (SuperBowModule) Client.instance.moduleManager.getModuleByName("SuperBow");
        float boost = superBow.isEnabled() ? 1.0F + superBow.power.getValue() / 100.0F : 1.0F;
        this.world.spawnEntity(new TippedArrow(this.world, shooter, velocity * 3.0F * boost));
    }

    /** The server's respawn: the player stands again at the world's spawn with full health and food. */
    private void respawnPlayer() {
        BlockPos spawn = this.world.getSpawnPoint();
        this.player.preparePlayerToSpawn();
        this.player.getFoodStats().setFoodLevel(20);
        for (PotionEffect effect : new java.util.ArrayList<>(this.player.getActiveEffects())) {
            this.player.removeEffect(effect.getPotion());
        }
        this.player.setPosition(spawn.getX() + 0.5D, spawn.getY() + 1, spawn.getZ() + 0.5D);
        this.player.motionX = this.player.motionY = this.player.motionZ = 0.0D;
        this.player.fallDistance = 0.0F;
        this.displayGuiScreen(null);
    }

    /** The world's entities update, then the crosshair target is worked out. */
    private void updateWorld() {
        if (this.world == null) {
            return;
        }
        for (Entity entity : new java.util.ArrayList<>(this.world.loadedEntityList)) {
            if (entity.removed) {
                this.world.removeEntity(entity);
            } else if (entity != this.player) {
                this.startEntityTick(entity);
                if (entity instanceof LivingEntity) {
                    ((LivingEntity) entity).onUpdate();
                } else {
                    entity.tick();
                }
            }
        }
        if (this.player != null) {
            // The server's part of hunger: exhaustion costs saturation, then food.
            this.player.getFoodStats().onUpdate(this.player);
            this.serverFallDamage();
            this.objectMouseOver = this.findCrosshairTarget();
        }
    }

    /** How far the server has seen the player fall, from the heights and on-ground flags the player sends. */
    private float serverFallDistance;
    private double serverLastY = Double.NaN;

    /** The server's part of falling: landing after more than three blocks costs health, a point a block. */
    private void serverFallDamage() {
        double dy = Double.isNaN(this.serverLastY) ? 0.0D : this.player.lastY - this.serverLastY;
        this.serverLastY = this.player.lastY;
        if (!this.player.lastOnGround) {
            this.serverFallDistance -= (float) Math.min(dy, 0.0D);
            return;
        }
        float safe = 3.0F + (this.player.hasEffect(PotionEffect2.JUMP_BOOST) ? this.player.getEffect(PotionEffect2.JUMP_BOOST).getAmplifier() + 1 : 0);
        int damage = MathHelper.ceil(this.serverFallDistance - safe);
        this.serverFallDistance = 0.0F;
        if (damage > 0 && !this.player.isInWater() && !this.player.abilities.allowFlying) {
            this.setHealth(this.player.getHealth() - damage, -1);
        }
    }

    /**
     * The entity or block the player looks at within reach (3 blocks for entities, or Reach's
     * Дистанция; 4.5 for blocks). HitBox grows other players' boxes by its Размер, and BackTrack
     * lets their past boxes be hit too.
     */
    private RayTraceResult findCrosshairTarget() {
        ModuleManager modules = Client.instance.moduleManager;
        double entityReach = modules.reachModule.isEnabled() ? modules.reachModule.distance.getValue() : 3.0D;
        double range = Math.max(4.5D, entityReach);
        Vec3d eyes = this.player.getPositionEyes(1.0F);
        Vec3d look = this.player.getLook(1.0F);
        Vec3d end = eyes.add(look.x * range, look.y * range, look.z * range);
        RayTraceResult target = this.world.rayTraceBlocks(eyes, eyes.add(look.x * 4.5D, look.y * 4.5D, look.z * 4.5D), false, false, false);
        double nearest = target == null ? entityReach * entityReach : Math.min(entityReach * entityReach, eyes.squareDistanceTo(target.hitVec));
        AxisAlignedBB reach = this.player.getBoundingBox().expand(look.x * range, look.y * range, look.z * range).grow(1.0D + modules.hitBoxModule.size.getValue());
        for (Entity entity : modules.backTrackModule.isEnabled() ? this.world.getEntitiesWithinAABBExcludingEntity(this.player, this.player.getBoundingBox().grow(64.0D))
                : this.world.getEntitiesWithinAABBExcludingEntity(this.player, reach)) {
            float grow = entity.getCollisionBorderSize() + (modules.hitBoxModule.isEnabled() && entity instanceof AbstractPlayerEntity ? modules.hitBoxModule.size.getValue() : 0.0F);
            java.util.List<AxisAlignedBB> boxes = modules.backTrackModule.getPastBoxes(entity);
            boxes.add(0, entity.getBoundingBox());
            for (AxisAlignedBB entityBox : boxes) {
                AxisAlignedBB box = entityBox.grow(grow);
                RayTraceResult hit = box.contains(eyes) ? new RayTraceResult(RayTraceResult.Type.ENTITY, eyes, null, BlockPos.ORIGIN) : box.calculateIntercept(eyes, end);
                if (hit != null && eyes.squareDistanceTo(hit.hitVec) <= nearest) {
                    nearest = eyes.squareDistanceTo(hit.hitVec);
                    target = new RayTraceResult(entity, hit.hitVec);
                }
            }
        }
        return target != null ? target : new RayTraceResult(RayTraceResult.Type.MISS, end, EnumFacing.UP, new BlockPos(end));
    }

    /** Draws a frame when there is a window. */
    private void drawFrame() {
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

        /** What the server does with what the player sends: it lets the player glide on asking, with an elytra on. */
        public void onPreSendPacket(Object packet) {
            LocalPlayer player = getInstance().player;
            if (packet instanceof PlayerActionPacket && ((PlayerActionPacket) packet).getAction() == PlayerActionPacket.EntityAction.START_FALL_FLYING
                    && !player.onGround && player.getItemBySlot(EquipmentSlot.CHEST).getItem() == Items.ELYTRA) {
                player.setFlag(7, true);
            }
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
