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
    public SoundHandler soundHandler = new SoundHandler();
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
            mc.takeLine(line);
        }
    }

    /** One input line: a host action, else typed into the chat; then the new notifications are shown. */
    public void takeLine(String line) throws IOException {
        if (!line.trim().isEmpty() && !this.runInputLine(line.trim())) {
            this.ingameGUI.getChatGUI().addToSentHistory(line.trim());
            this.player.sendChatMessage(line.trim());
        }
        this.showNotifications();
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

    /** Holds key N down (true) or lets it go (false); the key bindings read held keys each tick, and going down with no screen open counts a click for attack and use. */
    public void holdKey(int key, boolean down) throws IOException {
        for (KeyBinding binding : this.gameSettings.keyBindings) {
            if (binding.getKeyCode() == key) {
                if (down && !binding.isKeyDown() && this.currentScreen == null) {
                    ++binding.pressTime;
                }
                binding.setPressed(down);
            }
        }
        this.sendHeld(key, down);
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
                + " screen " + (this.currentScreen == null ? "none" : this.currentScreen.getClass().getSimpleName()) + " target " + describe(this.objectMouseOver) + String.format(java.util.Locale.ROOT, " sent rotation %.1f %.1f", Client.instance.moduleManager.rotationHelper.yaw, Client.instance.moduleManager.rotationHelper.pitch));
        StringBuilder inventory = new StringBuilder("inventory");
        for (int i = 0; i < p.inventory.getSizeInventory(); ++i) {
            if (!p.inventory.getStackInSlot(i).isEmpty()) {
                inventory.append(' ').append(i).append(':').append(describe(p.inventory.getStackInSlot(i)));
            }
        }
        System.out.println(inventory);
        for (Entity entity : this.world.loadedEntityList) {
            if (entity != p) {
                System.out.println(String.format(java.util.Locale.ROOT, "entity %d %s %s pos %.3f %.3f %.3f%s", entity.getEntityId(), kindOf(entity),
                        entity instanceof AbstractPlayerEntity || entity.hasCustomName() ? entity.getName() : "-",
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
            java.lang.reflect.Field field;
            try {
                field = Blocks.class.getField(name.toUpperCase(java.util.Locale.ROOT));
            } catch (NoSuchFieldException e) {
                field = Blocks.class.getField(name);
            }
            Object block = field.get(null);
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
            entity = new RemotePlayer(this.world, new GameProfile(UUID.randomUUID(), name == null ? "Player" + this.world.loadedEntityList.size() : name));
        } else if (kind.equals("item")) {
            Item item = name == null ? null : itemNamed(name);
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
        // The kind's key, which the entity's name is translated by.
        EntityTypeUtil.ENTITY_REGISTRY.keys.putIfAbsent(entity.getClass(), new ResourceLocation(kind));
        entity.setPositionAndRotation(x, y, z, 0.0F, 0.0F);
        if (entity instanceof MobEntity && this.world.isRemote) {
            // A server runs a mob's goals; the start, its own server, gives them to the mob here.
            ((MobEntity) entity).registerGoals();
        }
        this.world.spawnEntity(entity);
    }

    /** The item registered under that name, or null. */
    private static Item itemNamed(String name) {
        // Items register themselves when their class is loaded.
        return Items.AIR != null ? Item.REGISTRY.get(new ResourceLocation(name)) : null;
    }

    /**
     * Puts an item into a slot of the player's inventory: 0-8 the hotbar, 9-35 the main slots,
     * 36-39 the armour (feet to head), 40 the off hand. An item or block name; a potion may carry
     * its effect and level after colons (splash_potion:strength:2).
     */
    public void give(int slot, String item, int count) {
        String[] parts = item.split(":");
        Item type = itemNamed(parts[0]);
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
        this.receive("health", health + " " + (food < 0 ? this.player.getFoodStats().getFoodLevel() : food));
    }

    /** The server adds a potion effect to the player. */
    public void addEffect(String name, int seconds, int level) {
        this.receive("effect", name + " " + seconds + " " + level);
    }

    /** The server the player's connection reaches; null until the first `server` or `recv` line. */
    private InMemoryServer server;
    private final java.util.List<BossBar> bossBars = new java.util.ArrayList<>();
    private int windowId;

    /** The player joins the server at that address, as the game does: through the connecting screen. */
    public void joinServer(String host) {
        this.displayGuiScreen(new ConnectScreen(this.currentScreen, this, new ServerData(host, host)));
    }

    /**
     * Opens the player's connection to the server standing in for currentServerData, on this
     * machine; on joining, the server sends the join packets and the player's own tab-list entry.
     */
    public void connectToServer(boolean join) {
        if (this.player == null) {
            this.loadWorld();
        }
        NetworkManager networkManager = this.player.connection.getNetworkManager();
        this.server = new InMemoryServer(networkManager);
        networkManager.setPacketListener(this.player.connection);
        if (join) {
            this.server.send(new JoinGamePacket(this.player.getEntityId(), GameType.SURVIVAL, false, 0, Difficulty.NORMAL, 100, WorldType.DEFAULT, false));
            this.server.send(new SPacketPlayerListItem(SPacketPlayerListItem.Action.ADD_PLAYER,
                    new SPacketPlayerListItem.AddPlayerData(this.player.getGameProfile(), 0, GameType.SURVIVAL, null)));
        }
    }

    /**
     * A packet of that kind from the server, with the rest of the line as its arguments; it goes
     * in through the client's network code. Without a connection yet, the world's server sends it.
     */
    public void receive(String kind, String arguments) {
        if (this.server == null || !this.server.isOpenTo(this.player.connection.getNetworkManager())) {
            this.connectToServer(false);
        }
        String[] words = arguments.isEmpty() ? new String[0] : arguments.split(" +");
        switch (kind) {
            case "chat" -> this.server.send(new ChatMessage(new ChatMessage2(arguments), ChatType.CHAT));
            case "tab" -> {
                GameProfile profile = this.profileOf(words[0]);
                this.server.send(new SPacketPlayerListItem(SPacketPlayerListItem.Action.ADD_PLAYER,
                        new SPacketPlayerListItem.AddPlayerData(profile, 0, GameType.SURVIVAL, null)));
                if (words.length > 1) {
                    ScorePlayerTeam team = new ScorePlayerTeam(words[0]);
                    team.setPrefix(arguments.substring(words[0].length()).trim() + " ");
                    team.getMembers().add(words[0]);
                    this.server.send(new ScoreboardTeam(team, 0));
                }
            }
            case "untab" -> this.server.send(new SPacketPlayerListItem(SPacketPlayerListItem.Action.REMOVE_PLAYER,
                    new SPacketPlayerListItem.AddPlayerData(this.profileOf(words[0]), 0, GameType.SURVIVAL, null)));
            case "velocity" -> this.server.send(new EntityVelocityPacket(words.length > 3 ? Integer.parseInt(words[3]) : this.player.getEntityId(),
                    Double.parseDouble(words[0]), Double.parseDouble(words[1]), Double.parseDouble(words[2])));
            case "explosion" -> this.server.send(new ExplosionPacket(this.player.posX, this.player.posY, this.player.posZ, 4.0F, Collections.emptyList(),
                    new Vec3d(Double.parseDouble(words[0]), Double.parseDouble(words[1]), Double.parseDouble(words[2]))));
            case "move" -> {
                Entity about = this.world.getEntityByID(Integer.parseInt(words[0]));
                if (about != null) {
                    this.sendEntityPosition(about, Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]),
                            words.length > 5 ? Float.parseFloat(words[4]) : about.yaw, words.length > 5 ? Float.parseFloat(words[5]) : about.pitch);
                }
            }
            case "teleport" -> this.server.send(new PlayerPositionPacket(Double.parseDouble(words[0]), Double.parseDouble(words[1]), Double.parseDouble(words[2]),
                    words.length > 4 ? Float.parseFloat(words[3]) : this.player.yaw, words.length > 4 ? Float.parseFloat(words[4]) : this.player.pitch));
            case "window" -> this.openWindow(words);
            case "bossbar" -> {
                if (arguments.isEmpty()) {
                    for (BossBar bar : this.bossBars) {
                        this.server.send(new BossBarPacket(BossBarPacket.Action.REMOVE, bar));
                    }
                    this.bossBars.clear();
                } else {
                    BossBar bar = new BossBar(UUID.randomUUID(), new ChatMessage2(arguments), BossBar.BossBarColor.PINK, BossBar.BossBarOverlay.PROGRESS);
                    this.bossBars.add(bar);
                    this.server.send(new BossBarPacket(BossBarPacket.Action.ADD, bar));
                }
            }
            case "join" -> this.server.send(new JoinGamePacket(this.player.getEntityId(), GameType.SURVIVAL, false, 0, Difficulty.NORMAL, 100,
                    words.length > 0 && WorldType.byName(words[0]) != null ? WorldType.byName(words[0]) : WorldType.DEFAULT, false));
            case "header" -> this.server.send(new TabHeaderPacket(new ChatMessage2(arguments)));
            case "respawn" -> this.server.send(new MovementPacket(0, Difficulty.NORMAL, false, GameType.SURVIVAL));
            case "health" -> this.server.send(new HealthPacket(Float.parseFloat(words[0]), Integer.parseInt(words[1])));
            case "effect" -> {
                PotionRegistry potion = PotionRegistry.getPotionFromName(words[0]);
                if (potion == null) {
                    System.out.println("Unknown effect: " + words[0]);
                } else {
                    this.server.send(new EntityEffectPacket(this.player.getEntityId(),
                            new PotionEffect(potion, Integer.parseInt(words[1]) * 20, words.length > 2 ? Integer.parseInt(words[2]) - 1 : 0)));
                }
            }
            case "hurt" -> this.server.send(new EquipmentSlotPacket(this.player, (byte) 2));
            case "status" -> {
                Entity about = words.length > 1 ? this.world.getEntityByID(Integer.parseInt(words[1])) : this.player;
                if (about != null) {
                    this.server.send(new EquipmentSlotPacket(about, Byte.parseByte(words[0])));
                }
            }
            case "equip" -> {
                Item item = words[2].equals("-") ? Items.AIR : itemNamed(words[2]);
                EquipmentSlot slot = java.util.Arrays.stream(EquipmentSlot.values()).filter(s -> s.name().equalsIgnoreCase(words[1])).findFirst().orElse(null);
                if (item == null || slot == null) {
                    System.out.println("equip: no such item or slot: " + words[1] + " " + words[2]);
                } else {
                    this.server.send(new EntityMetadataPacket(Integer.parseInt(words[0]), slot, item == Items.AIR ? ItemStack.EMPTY : new ItemStack(item)));
                }
            }
            case "hand" -> {
                // The entity's hand state as its synced data carries it: 1 a hand in use, 2 the off hand.
                Entity about = this.world.getEntityByID(Integer.parseInt(words[0]));
                if (about != null) {
                    AttributeMap data = new AttributeMap(about);
                    data.register(LivingEntity.HAND_STATES, (byte) (words[1].equals("main") ? 1 : words[1].equals("off") ? 3 : 0));
                    this.server.send(new EntityPropertiesPacket(about.getEntityId(), data, true));
                }
            }
            case "destroy" -> {
                int[] ids = new int[words.length];
                for (int i = 0; i < words.length; i++) {
                    ids[i] = Integer.parseInt(words[i]);
                }
                this.server.send(new IntArrayPacket(ids));
            }
            default -> System.out.println("Unknown packet: " + kind);
        }
    }

    /** Where the server has each other player, and how fast each falls. */
    private final Map<Entity, Vec3d> serverPositions = new java.util.WeakHashMap<>();
    private final Map<Entity, Double> serverFallSpeeds = new java.util.WeakHashMap<>();

    /**
     * The server's entity teleport packet, read off the wire as the client's network code gets it;
     * on the ground when a block is right under the entity there.
     */
    private void sendEntityPosition(Entity entity, double x, double y, double z, float yaw, float pitch) {
        PacketBuffer buffer = new PacketBuffer(io.netty.buffer.Unpooled.buffer());
        buffer.writeVarInt(entity.getEntityId());
        buffer.writeDouble(x);
        buffer.writeDouble(y);
        buffer.writeDouble(z);
        buffer.writeByte((int) (yaw * 256.0F / 360.0F));
        buffer.writeByte((int) (pitch * 256.0F / 360.0F));
        buffer.writeBoolean(this.world.collidesWithAnyBlock(boxAt(entity, x, y, z).expand(0.0D, -0.01D, 0.0D)));
        EntityLocationPacket packet = new EntityLocationPacket();
        try {
            packet.read(buffer);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        this.serverPositions.put(entity, new Vec3d(x, y, z));
        this.serverFallSpeeds.remove(entity);
        this.server.send(packet);
    }

    /**
     * The server's part for the other players: one with nothing under it falls as a player does
     * (gravity and drag) till it lands on a block, its position sent each tick it moves or lands.
     */
    private void serverFallPlayers() {
        for (Entity entity : new ArrayList<>(this.world.loadedEntityList)) {
            if (entity instanceof RemotePlayer) {
                Vec3d pos = this.serverPositions.computeIfAbsent(entity, e -> new Vec3d(e.posX, e.posY, e.posZ));
                AxisAlignedBB box = boxAt(entity, pos.x, pos.y, pos.z);
                double speed = (this.serverFallSpeeds.getOrDefault(entity, 0.0D) - 0.08D) * 0.98D;
                double dy = speed;
                for (AxisAlignedBB block : this.world.getCollisionBoxes(null, box.expand(0.0D, speed, 0.0D))) {
                    dy = block.calculateYOffset(box, dy);
                }
                if (dy != 0.0D || !entity.onGround) {
                    this.receive("move", entity.getEntityId() + " " + pos.x + " " + (pos.y + dy) + " " + pos.z);
                }
                this.serverFallSpeeds.put(entity, dy != speed ? 0.0D : speed);
            }
        }
    }

    /** The entity's box were it at X Y Z. */
    private static AxisAlignedBB boxAt(Entity entity, double x, double y, double z) {
        return new AxisAlignedBB(x - entity.width / 2.0D, y, z - entity.width / 2.0D, x + entity.width / 2.0D, y + entity.height, z + entity.width / 2.0D);
    }

    /** The player's own profile for its name, else the offline profile of that name. */
    private GameProfile profileOf(String name) {
        GameProfile own = this.player.getGameProfile();
        return own.getName().equals(name) ? own : new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
    }

    /**
     * The server opens a chest window titled words[0] holding the items ITEM[:COUNT[:NAME[:PRICE]]]
     * in its slots in order ("-" leaves a slot empty, an empty NAME leaves the item's own); rows
     * enough for them, 3 at least, 6 at most. An auction's offer keeps its price in its tag.
     */
    private void openWindow(String[] words) {
        this.windowId = this.windowId % 100 + 1;
        int size = Math.min(54, Math.max(27, (words.length - 1 + 8) / 9 * 9));
        NonNullList<ItemStack> stacks = NonNullList.withSize(size, ItemStack.EMPTY);
        for (int i = 1; i < words.length && i <= size; i++) {
            String[] parts = words[i].split(":", 4);
            Item item = itemNamed(parts[0]);
            if (item == null) {
                if (!parts[0].equals("-")) {
                    System.out.println("No item " + parts[0]);
                }
                continue;
            }
            ItemStack stack = new ItemStack(item, parts.length > 1 ? Integer.parseInt(parts[1]) : 1);
            if (parts.length > 3) {
                stack.getOrCreateTagCompound().setLong("Price", Long.parseLong(parts[3]));
            }
            if (parts.length > 2 && !parts[2].isEmpty()) {
                CompoundTag display = new CompoundTag();
                display.setString("Name", parts[2]);
                stack.setTagInfo("display", display);
            }
            stacks.set(i - 1, stack);
        }
        this.server.send(new OpenWindowPacket(this.windowId, "minecraft:chest", new ChatMessage2(words[0]), size));
        this.server.send(new WindowItemsPacket(this.windowId, stacks));
    }

    /** The pointer in the window, in pixels from its top left, and the mouse buttons held, as the input lines left them. */
    private int pointerX, pointerY;
    private final boolean[] buttonsHeld = new boolean[3];
    /** Real input on the window's X display (XTest), as the user's mouse and keyboard give it; null without a window. */
    private java.awt.Robot robot;
    private boolean robotTried;

    /**
     * The pointer moves to X Y in the window. With a window the move goes to the X display and the
     * game reads it back from LWJGL's Mouse as it does, then draws a frame; without one the open
     * screen gets it directly (a drag while a button is held).
     */
    public void mouseMove(int x, int y) throws IOException {
        boolean moved = x != this.pointerX || y != this.pointerY;
        this.pointerX = x;
        this.pointerY = y;
        this.setScaledPointer();
        if (this.inputRobot() != null) {
            if (!moved && Mouse.getX() == x && Mouse.getY() == this.displayHeight - 1 - y) {
                return;
            }
            this.robot.mouseMove(Display.getX() + x, Display.getY() + y);
            this.readInput(() -> Mouse.getX() == x && Mouse.getY() == this.displayHeight - 1 - y);
            return;
        }
        for (int button = 0; button < this.buttonsHeld.length; button++) {
            if (this.buttonsHeld[button] && this.currentScreen != null) {
                this.currentScreen.mouseClickMove(BackgroundRenderer.backgroundOffsetX, BackgroundRenderer.backgroundOffsetY, button, 0L);
            }
        }
    }

    /**
     * Mouse button B (0 left, 1 right, 2 middle) is pressed at X Y in the window, and held until
     * released: an open screen gets the click at the pointer in its scaled coordinates; with no
     * screen it is the game's mouse key (-100 + B) pressed, as `key` and `hold` press it.
     */
    public void mouseClick(int x, int y, int button) throws IOException {
        this.mouseMove(x, y);
        boolean noScreen = this.currentScreen == null;
        this.holdKey(button - 100, true);
        if (noScreen) {
            this.pressKey(button - 100);
        }
    }

    /** Mouse button B is let go at X Y in the window. */
    public void mouseRelease(int x, int y, int button) throws IOException {
        this.mouseMove(x, y);
        this.holdKey(button - 100, false);
    }

    /** The mouse wheel turns by N notches, away from the user when N is positive (LWJGL's sign); with a window only. */
    public void mouseScroll(int amount) throws IOException {
        if (this.inputRobot() != null && amount != 0) {
            this.robot.mouseWheel(-amount);
            // The turns reach LWJGL as X button events 4 and 5. As in the game, a frame drawn before
            // the screen handles the events sees them in the polled wheel (Mouse.getDWheel), then
            // the screen gets each as an event.
            long end = System.currentTimeMillis() + 100L;
            while (System.currentTimeMillis() < end) {
                Display.processMessages();
                try {
                    Thread.sleep(5L);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
            this.drawInputFrame();
            this.readInput(() -> true);
        }
    }

    /**
     * Text typed on the keyboard in the window: each character goes to the open screen with the
     * key that types it, as `key N` gives a key with its character.
     */
    public void typeText(String text) throws IOException {
        for (char c : text.toCharArray()) {
            if (this.currentScreen != null) {
                String name = String.valueOf(Character.toUpperCase(c));
                this.currentScreen.keyTyped(c, c == ' ' ? Keyboard.KEY_SPACE : Keyboard.getKeyIndex(name));
            }
        }
        this.drawInputFrame();
    }

    /**
     * A key or mouse button (-100 + B) goes down or up in the window: with a window through the X
     * display, so that LWJGL's Keyboard and Mouse poll it as held and the open screen gets the
     * button's event; without one the open screen gets the button directly.
     */
    private void sendHeld(int key, boolean down) throws IOException {
        int button = key + 100;
        if (button >= 0 && button < this.buttonsHeld.length) {
            this.buttonsHeld[button] = down;
            if (this.inputRobot() != null) {
                int mask = java.awt.event.InputEvent.getMaskForButton(button == 0 ? 1 : button == 1 ? 3 : 2);
                if (down) {
                    this.robot.mousePress(mask);
                } else {
                    this.robot.mouseRelease(mask);
                }
                this.readInput(() -> Mouse.isButtonDown(button) == down);
            } else if (this.currentScreen != null && down) {
                this.currentScreen.mouseClicked(BackgroundRenderer.backgroundOffsetX, BackgroundRenderer.backgroundOffsetY, button);
            } else if (this.currentScreen != null) {
                this.currentScreen.mouseReleased(BackgroundRenderer.backgroundOffsetX, BackgroundRenderer.backgroundOffsetY, button);
            }
        } else if (key > 0 && this.inputRobot() != null) {
            int awtKey = awtKeyOf(key);
            if (awtKey != java.awt.event.KeyEvent.VK_UNDEFINED) {
                if (down) {
                    this.robot.keyPress(awtKey);
                } else {
                    this.robot.keyRelease(awtKey);
                }
                this.readInput(() -> Keyboard.isKeyDown(key) == down);
            }
        }
    }

    /** LWJGL's key names that AWT's key codes name otherwise. */
    private static final Map<String, String> AWT_KEY_NAMES = new HashMap<>();

    static {
        String[] pairs = {"RETURN", "ENTER", "BACK", "BACK_SPACE", "LSHIFT", "SHIFT", "RSHIFT", "SHIFT", "LCONTROL", "CONTROL", "RCONTROL", "CONTROL",
                "LMENU", "ALT", "RMENU", "ALT", "LBRACKET", "OPEN_BRACKET", "RBRACKET", "CLOSE_BRACKET", "GRAVE", "BACK_QUOTE", "APOSTROPHE", "QUOTE",
                "CAPITAL", "CAPS_LOCK", "SCROLL", "SCROLL_LOCK", "PRIOR", "PAGE_UP", "NEXT", "PAGE_DOWN", "LMETA", "WINDOWS", "RMETA", "WINDOWS"};
        for (int i = 0; i < pairs.length; i += 2) {
            AWT_KEY_NAMES.put(pairs[i], pairs[i + 1]);
        }
    }

    /** AWT's key code for LWJGL's key, by its name; VK_UNDEFINED where AWT has none. */
    private static int awtKeyOf(int key) {
        String name = Keyboard.getKeyName(key);
        try {
            return name == null ? java.awt.event.KeyEvent.VK_UNDEFINED : java.awt.event.KeyEvent.class.getField("VK_" + AWT_KEY_NAMES.getOrDefault(name, name)).getInt(null);
        } catch (ReflectiveOperationException e) {
            return java.awt.event.KeyEvent.VK_UNDEFINED;
        }
    }

    /** The X display's input robot once the window is made, else null (then input goes to the screen directly). */
    private java.awt.Robot inputRobot() {
        if (!this.robotTried && this.windowMade) {
            this.robotTried = true;
            try {
                this.robot = new java.awt.Robot();
            } catch (java.awt.AWTException | RuntimeException | LinkageError | java.awt.AWTError e) {
                System.err.println("No input robot: " + e);
            }
        }
        return this.robot;
    }

    /** The pointer the client reads (BackgroundRenderer's), in the scaled coordinates the screens use. */
    private void setScaledPointer() {
        Viewport viewport = new Viewport(this);
        BackgroundRenderer.backgroundOffsetX = this.pointerX * viewport.getWidth() / this.displayWidth;
        BackgroundRenderer.backgroundOffsetY = this.pointerY * viewport.getHeight() / this.displayHeight;
    }

    /**
     * Reads the window's input until LWJGL's polled state shows what was sent (at most a second),
     * then, as the game does, hands each mouse event to the open screen and draws a frame. Keyboard
     * events are read and dropped: key presses reach the screen through `key` and `type`.
     */
    private void readInput(java.util.function.BooleanSupplier arrived) throws IOException {
        long end = System.currentTimeMillis() + 1000L;
        do {
            Display.processMessages();
            if (arrived.getAsBoolean()) {
                break;
            }
            try {
                Thread.sleep(2L);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        } while (System.currentTimeMillis() < end);
        Display.processMessages();
        while (Mouse.next()) {
            if (this.currentScreen != null) {
                this.currentScreen.handleMouseInput();
            }
        }
        while (Keyboard.next()) {
        }
        this.drawInputFrame();
    }

    /** With a window, a frame is drawn after input, so that what the input changed shows. */
    private void drawInputFrame() {
        if (this.windowMade) {
            this.drawFrame();
        }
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
        mc.loadWorld();
        CustomEntityModels.loadAll();
        Client.start();
        return mc;
    }

    /** A new world with the local player in it, as on joining; after leaving one, a connection makes it again. */
    public void loadWorld() {
        Minecraft2 mc = this;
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
        mc.serverLastX = Double.NaN;
        // What the old world's server had still to do goes with it.
        mc.serverTasks.clear();
        mc.world.floor = Blocks.GRASS.getDefaultState();
        mc.world.floorLevel = mc.world.getSpawnPoint().getY();
        mc.world.scoreboard = new Scoreboard();
        mc.renderGlobal = new RenderGlobal();
        mc.player = new LocalPlayer(mc, mc.world, connection, null, new BlockStateMask());
        mc.player.playerInput = new PlayerInfo2();
        mc.world.spawnEntity(mc.player);
        // The health the server sends on joining.
        mc.player.handleDamage(mc.player.getHealth());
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
            if (binding.getKeyCode() == key && !binding.isKeyDown()) {
                binding.pressTime++;
            }
        }
        if (key >= Keyboard.KEY_1 && key <= Keyboard.KEY_9) {
            this.player.inventory.currentItem = key - Keyboard.KEY_1;
        } else if (key == Keyboard.KEY_T) {
            this.displayGuiScreen(new ChatInputScreen());
        } else if (key == Keyboard.KEY_F5) {
            this.gameSettings.thirdPersonView = (this.gameSettings.thirdPersonView + 1) % 3;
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

    /** One game tick, in the game's order (the open screen updates first); with a window, a frame is drawn after it. */
    public void runTick() {
        this.waitForTick();
        ++this.tickCount;
        ++this.ingameGUI.updateCounter;
        EventDispatcher.post(new TickEvent());
        if (this.currentScreen != null) {
            this.currentScreen.updateScreen();
        }
        this.runHeldKeys();
        if (this.player != null) {
            this.startEntityTick(this.player);
            this.player.livingUpdate();
        }
        this.updateWorld();
        CustomEntityModels.update();
        this.drawFrame();
        this.showNotifications();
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
     * The crosshair target is worked out, then held keys act: attack, use, dig, place. Presses
     * since the last tick click once each; a held use key uses again after the right-click delay,
     * a held attack key digs on. A dead player with no screen open gets the death screen instead.
     */
    private void runHeldKeys() {
        if (this.player == null) {
            return;
        }
        while (!this.serverTasks.isEmpty()) {
            this.serverTasks.poll().run();
        }
        this.objectMouseOver = this.findCrosshairTarget();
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
        } else if (this.aimsAtBlock()) {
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
            } else if (this.aimsAtBlock()) {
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

    /** The crosshair is on a block that is not air. */
    private boolean aimsAtBlock() {
        return this.objectMouseOver != null && this.objectMouseOver.typeOfHit == RayTraceResult.Type.BLOCK
                && this.world.getBlockState(this.objectMouseOver.getBlockPos()).getBlock() != Blocks.AIR;
    }

    /** The attack key held on a block digs on; let go, the digging stops. */
    private void sendClickBlockToController(boolean leftClick) {
        if (leftClick && this.aimsAtBlock()) {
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
            ItemStack used = this.serverHeldItem(hand);
            if (used.getItem() instanceof ItemFishingRod && this.player.fishingBobber == null) {
                this.serverTasks.add(() -> this.world.spawnEntity(new FishHook(this.world, this.player)));
            }
            this.serverThrow(used);
        } else if (packet instanceof ParticlePacket) {
            this.serverPlace((ParticlePacket) packet);
        } else if (packet instanceof ClientStatusPacket) {
            this.respawnPlayer();
        } else if (packet instanceof PlayerDiggingPacket) {
            // The held stack, or one of it, is dropped into the world; or it changes hands with the off hand.
            PlayerDiggingPacket.Action action = ((PlayerDiggingPacket) packet).getAction();
            ItemStack held = this.player.inventory.getStackInSlot(this.serverHeldSlot);
            if (action == PlayerDiggingPacket.Action.DROP_ALL_ITEMS || action == PlayerDiggingPacket.Action.DROP_ITEM) {
                this.player.dropItemStack(this.player.inventory.decrStackSize(this.serverHeldSlot, action == PlayerDiggingPacket.Action.DROP_ITEM ? 1 : held.getCount()), false, true);
            } else if (action == PlayerDiggingPacket.Action.SWAP_HELD_ITEMS) {
                this.player.inventory.setInventorySlotContents(this.serverHeldSlot, this.player.getOffHandItem());
                this.player.inventory.setInventorySlotContents(40, held);
            }
        }
    }

    /** The stack in that hand, as the server knows the held slot. */
    private ItemStack serverHeldItem(Hand2 hand) {
        return hand == Hand2.OFF_HAND ? this.player.getOffHandItem() : this.player.inventory.getStackInSlot(this.serverHeldSlot);
    }

    /**
     * The server's part of using an item on a block, by the next tick: an end crystal is set on
     * obsidian or bedrock where the two blocks above are free.
     */
    private void serverPlace(ParticlePacket place) {
        Item item = this.serverHeldItem(place.getExtra()).getItem();
        BlockPos above = place.getPos().up();
        this.serverTasks.add(() -> {
            Block block = this.world.getBlockState(place.getPos()).getBlock();
            if (item == Items.END_CRYSTAL && (block == Blocks.OBSIDIAN || block == Blocks.BEDROCK) && this.world.isAirBlock(above)
                    && this.world.getEntitiesWithinAABB(Entity.class, new AxisAlignedBB(above, above.add(1, 2, 1))).isEmpty()) {
                this.world.spawnEntity(new CrystalEntity(this.world, above.getX() + 0.5D, above.getY(), above.getZ() + 0.5D));
            }
        });
    }

    /**
     * The server's part of a hit on an end crystal, by the next tick: the crystal is removed (the
     * destroy packet, through the client's network code) and explodes where it stood.
     */
    public void serverHitCrystal(Entity crystal) {
        this.serverTasks.add(() -> {
            if (this.world.getEntityByID(crystal.getEntityId()) == crystal) {
                this.receive("destroy", String.valueOf(crystal.getEntityId()));
                this.world.createExplosion(null, crystal.posX, crystal.posY, crystal.posZ, 6.0F, true).explode();
            }
        });
    }

    /**
     * The server's part of the player's hit on another player: it takes the hit as a mob does (its
     * health, the hit's time, its death), and the server sends a death as the entity's status 3.
     */
    public void serverHitPlayer(LivingEntity other, DamageSource source, float amount) {
        if (other.takeHit(source, amount) && other.getHealth() <= 0.0F) {
            this.receive("status", "3 " + other.getEntityId());
        }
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

    /** The server's moves of the other players, the world's entities update, then the server's part of hunger and falls. */
    private void updateWorld() {
        if (this.world == null) {
            return;
        }
        // What the server sends of the other players comes before the entities update.
        this.serverFallPlayers();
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
                if (entity.deathTime >= 20) {
                    // The server removes a dead entity once its death has played.
                    this.receive("destroy", String.valueOf(entity.getEntityId()));
                }
            }
        }
        if (this.player != null) {
            // The server's part of hunger: exhaustion costs saturation, then food.
            this.player.getFoodStats().onUpdate(this.player);
            this.serverHunger();
            this.serverFallDamage();
        }
    }

    private double serverLastX = Double.NaN;
    private double serverLastZ;
    private boolean serverLastOnGround;

    /** The server's part of hunger: sprinting costs 0.1 a block, a jump 0.05 (0.2 sprinting), as the player's sent moves show. */
    private void serverHunger() {
        LocalPlayer p = this.player;
        if (!Double.isNaN(this.serverLastX)) {
            double dx = p.lastX - this.serverLastX;
            double dz = p.lastZ - this.serverLastZ;
            float exhaustion = p.serverSprinting && p.lastOnGround ? (float) Math.sqrt(dx * dx + dz * dz) * 0.1F : 0.0F;
            if (this.serverLastOnGround && !p.lastOnGround && p.lastY > this.serverLastY) {
                exhaustion += p.serverSprinting ? 0.2F : 0.05F;
            }
            p.getFoodStats().addExhaustion(exhaustion);
        }
        this.serverLastX = p.lastX;
        this.serverLastZ = p.lastZ;
        this.serverLastOnGround = p.lastOnGround;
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
        int damage = this.player.getFallDamage(this.serverFallDistance, 1.0F);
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
            this.renderGlobal.renderSky(this.world);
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
            this.renderGlobal.renderBlocks(viewer, this.renderManager.renderPosX, this.renderManager.renderPosY, this.renderManager.renderPosZ);
            for (Entity entity : new ArrayList<>(this.world.loadedEntityList)) {
                if (entity != viewer || this.gameSettings.thirdPersonView != 0) {
                    // Chams: players are drawn in front of the world, so walls hide them not.
                    boolean chams = entity instanceof AbstractPlayerEntity && entity != this.player && Client.instance.moduleManager.chamsModule.isEnabled();
                    if (chams) {
                        GL11.glDepthRange(0.0D, 0.01D);
                    }
                    this.renderManager.renderEntity(entity, partialTicks, false);
                    if (chams) {
                        GL11.glDepthRange(0.0D, 1.0D);
                    }
                }
            }
            EventDispatcher.post(new RenderEvent3(RenderEvent3.RenderStage.POST, viewport, partialTicks));
            if (this.gameSettings.thirdPersonView == 0 && viewer == this.player) {
                GL11.glClear(GL11.GL_DEPTH_BUFFER_BIT);
                GL11.glMatrixMode(GL11.GL_MODELVIEW);
                GL11.glLoadIdentity();
                GlState.disableTexture2D();
                this.enableLightmap();
                this.gameRenderer.itemRenderer.renderItemInFirstPerson(this.player, partialTicks);
                GlState.enableTexture2D();
            }
        }
        this.setupOverlayRendering(viewport);
        if (viewer != null && this.world != null) {
            // The render tick's event comes with the 2D pass set up.
            RenderTickEvent renderTick = new RenderTickEvent();
            renderTick.setStack(viewport);
            renderTick.setPartialTicks(partialTicks);
            EventDispatcher.post(renderTick);
        }
        if (this.player != null) {
            this.ingameGUI.renderGameOverlay(this, viewport, partialTicks);
            Drawing.runScaledGui(() -> {
                EventDispatcher.post(new RenderEvent3(RenderEvent3.RenderStage.PRE, viewport, partialTicks));
                // The .way command's arrow (once the commands are registered), where AutoWay draws its own.
                if (Client.instance.commandManager.wayCommand != null) {
                    Client.instance.commandManager.wayCommand.render(viewport);
                }
            }, viewport);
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
            // Third person: the camera 4 blocks behind the eyes, or in front looking back.
            if (this.gameSettings.thirdPersonView != 0) {
                GL11.glTranslatef(0.0F, 0.0F, -4.0F);
            }
            if (this.gameSettings.thirdPersonView == 2) {
                GL11.glRotatef(180.0F, 0.0F, 1.0F, 0.0F);
            }
            GL11.glRotatef(viewer.prevPitch + (viewer.pitch - viewer.prevPitch) * partialTicks, 1.0F, 0.0F, 0.0F);
            GL11.glRotatef(viewer.prevYaw + (viewer.yaw - viewer.prevYaw) * partialTicks + 180.0F, 0.0F, 1.0F, 0.0F);
            GL11.glTranslatef(0.0F, -viewer.getEyeHeight(), 0.0F);
        }
    }

    /** The lightmap on its texture unit: the world is drawn at the world's light (RenderGlobal.getLight). */
    private void enableLightmap() {
        int light = (int) (this.renderGlobal.getLight(this.world) * 255.0F);
        int color = 0xFF000000 | light << 16 | light << 8 | light;
        if (this.lightmap.getPixels()[0] != color) {
            java.util.Arrays.fill(this.lightmap.getPixels(), color);
            this.lightmap.upload();
        }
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
            Display.setTitle("render-client");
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
        this.framebuffer.enableStencil();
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
        /** The bars' colours, in the order of BossBar.BossBarColor. */
        private static final int[] BOSS_BAR_COLORS = {0xFFEC00B8, 0xFF00B7EC, 0xFFEC3100, 0xFF1DEC00, 0xFFE9EC00, 0xFF7B00EC, 0xFFECECEC};
        private final ChatHud chat;
        public String tabHeader;
        public int updateCounter;
        /** The server's boss bars, by their ids, in the order it added them. */
        public final Map<UUID, ClientBossBar> bossBars = new java.util.LinkedHashMap<>();

        /** The chat's lines are kept and drawn, and printed on standard output instead of logged. */
        public IngameGui(Minecraft2 mc) {
            this.chat = new ChatHud(mc) {
                @Override
                public void addChatMessage(TextComponent textComponent, int id) {
                    System.out.println(ChatUtils.stripFormatting(textComponent.getFormattedText()));
                    this.wrapAndAddLines(textComponent, id, IngameGui.this.updateCounter, false);
                }
            };
        }

        /** A bar is added, changed or removed as the server's packet says. */
        public void readBossBar(BossBarPacket packet) {
            if (packet.getAction() == BossBarPacket.Action.ADD) {
                this.bossBars.put(packet.getUuid(), new ClientBossBar(packet));
            } else if (packet.getAction() == BossBarPacket.Action.REMOVE) {
                this.bossBars.remove(packet.getUuid());
            } else if (this.bossBars.containsKey(packet.getUuid())) {
                this.bossBars.get(packet.getUuid()).updateFromPacket(packet);
            }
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

        /**
         * The game's own overlay, under the client's: the hotbar (a plain bar, there being no art)
         * with the selected slot marked and the items in it. BlurVisuals' Хотбар blurs what lies
         * behind it by its Сила размытия.
         */
        public void renderGameOverlay(Minecraft2 mc, Viewport viewport, float partialTicks) {
            if (mc.player == null || mc.gameSettings.hideGui) {
                return;
            }
            int x = (int) viewport.getScaledWidth() / 2 - 91;
            int y = (int) viewport.getScaledHeight() - 22;
            BlurVisuals blur = Client.instance.moduleManager.blurVisuals;
            if (blur.isEnabled() && blur.hotbar.getValue()) {
                Drawing.runWithScale(() -> Drawing.drawRect(x, y, 182.0F, 22.0F, -1), blur.blurStrength.getValue());
            }
            GlState.enableBlend();
            Drawing.drawRect(x, y, 182.0F, 22.0F, 0x60000000);
            Drawing.drawRectOutline(x + mc.player.inventory.currentItem * 20 - 1, y - 1, 24.0F, 24.0F, 0xFFFFFFFF);
            GlState.resetColor();
            for (int slot = 0; slot < 9; slot++) {
                ItemStack stack = mc.player.inventory.getStackInSlot(slot);
                mc.getItemRenderer().renderItemIntoGui(stack, x + 3 + slot * 20, y + 3);
                mc.getItemRenderer().renderItemOverlayIntoGUI(mc.fontRenderer, stack, x + 3 + slot * 20, y + 3, null);
            }
            // The boss bars at the top centre, each its name over its bar (a plain one, there being no art).
            int barY = 12;
            for (ClientBossBar bar : this.bossBars.values()) {
                mc.fontRenderer.drawCenteredString(bar.getName().getFormattedText(), (float) viewport.getScaledWidth() / 2.0F, barY - 9, -1);
                Drawing.drawRect(x, barY, 182.0F, 5.0F, 0xFF303030);
                Drawing.drawRect(x, barY, 182.0F * bar.getProgress(), 5.0F, BOSS_BAR_COLORS[bar.getColor().ordinal()]);
                barY += 19;
            }
            GlState.pushMatrix();
            GlState.translate(0.0F, (float) viewport.getScaledHeight() - 48.0F, 0.0F);
            this.chat.renderChat(this.updateCounter);
            GlState.popMatrix();
            GlState.resetColor();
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

        /** Lines and plain colours drawn without the world's light. */
        public void disableLightmap() {
            org.lwjgl.opengl.GL13.glActiveTexture(GlConstants.LIGHTMAP_UNIT);
            GL11.glDisable(GL11.GL_TEXTURE_2D);
            org.lwjgl.opengl.GL13.glActiveTexture(GlConstants.MAIN_TEXTURE_UNIT);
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

    /**
     * The first-person hand: the held item (a blank placeholder, there being no art: a cube for a
     * block, a flat square for an item; the bare arm when nothing is held), swung by the arm's
     * swing progress. SwingAnimations moves it as its settings say: the hands' offsets, the
     * swing's strength, Smooth Translate's angle, no swing at all, and Item 360's spin.
     */
    public static class HeldItemRenderer {
        public void resetEquippedProgress(Hand2 hand) {
        }

        public void renderItemInFirstPerson(LocalPlayer player, float partialTicks) {
            // Its own state, whatever the world pass's modules left set.
            GlState.disableLighting();
            GlState.enableDepth();
            SwingAnimationsModule animations = Client.instance.moduleManager.swingAnimationsModule;
            boolean on = animations.isEnabled() && (!animations.onlyWithKillAura.getValue() || Client.instance.moduleManager.attackAura.isEnabled());
            for (Hand2 hand : Hand2.values()) {
                ItemStack stack = player.getHeldItem(hand);
                boolean right = hand == Hand2.MAIN_HAND;
                if (!right && stack.isEmpty()) {
                    continue;
                }
                float swing = player.swingingHand == hand ? player.getSwingProgress(partialTicks) : 0.0F;
                float arc = MathHelper.sin(MathHelper.sqrt(swing) * (float) Math.PI);
                float strength = 0.4F;
                float angle = 80.0F;
                GL11.glPushMatrix();
                GL11.glTranslatef(right ? 0.56F : -0.56F, -0.52F, -0.72F);
                if (on) {
                    GL11.glTranslatef(right ? animations.rightX.getValue() : animations.leftX.getValue(), right ? animations.rightY.getValue() : animations.leftY.getValue(),
                            right ? animations.rightZ.getValue() : animations.leftZ.getValue());
                    String mode = animations.animationMode.getValue();
                    strength = mode.equals("Без анимации") ? 0.0F : animations.strength.getValue() / 100.0F * 0.6F;
                    angle = mode.equals("Smooth Translate") ? animations.rotationAngle.getValue() : mode.equals("Без анимации") ? 0.0F : angle;
                    String side = animations.handSide.getValue();
                    if (animations.item360.getValue() && (side.equals("Все руки") || side.equals("Правую руку") == right)) {
                        GL11.glRotatef(getSystemTime() / 10L * (long) animations.speed7.getValue() % 360L, 0.0F, 1.0F, 0.0F);
                    }
                }
                GL11.glTranslatef((right ? -1.0F : 1.0F) * strength * arc, strength * 0.5F * MathHelper.sin(MathHelper.sqrt(swing) * (float) Math.PI * 2.0F), -strength * 0.5F * MathHelper.sin(swing * (float) Math.PI));
                GL11.glRotatef(-angle * arc, 1.0F, 0.0F, 0.0F);
                GL11.glRotatef((right ? 1.0F : -1.0F) * -angle * 0.25F * arc, 0.0F, 1.0F, 0.0F);
                boolean block = stack.getItem() instanceof BlockItemTooltip;
                if (stack.isEmpty()) {
                    RenderGlobal.drawBox(new AxisAlignedBB(-0.1D, -0.1D, -0.1D, 0.1D, 0.1D, 0.5D), 0.85F, 0.65F, 0.5F, 1.0F);
                } else if (block) {
                    RenderGlobal.drawBox(new AxisAlignedBB(-0.2D, -0.2D, -0.2D, 0.2D, 0.2D, 0.2D), 0.75F, 0.75F, 0.75F, 1.0F);
                } else {
                    RenderGlobal.drawBox(new AxisAlignedBB(-0.25D, -0.25D, -0.02D, 0.25D, 0.25D, 0.02D), 0.9F, 0.9F, 0.9F, 1.0F);
                }
                GL11.glPopMatrix();
            }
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
