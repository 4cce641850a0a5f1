// Stand-in for the game's settings: options, chat settings and key bindings (host class missing from the first commit; also written GameSettings).
package app.render;

import java.util.EnumMap;
import java.util.Map;
import org.lwjgl.input.Keyboard;

public class Options {
    public KeyBinding keyForward = new KeyBinding("key.forward", Keyboard.KEY_W, "key.categories.movement");
    public KeyBinding keyLeft = new KeyBinding("key.left", Keyboard.KEY_A, "key.categories.movement");
    public KeyBinding keyBack = new KeyBinding("key.back", Keyboard.KEY_S, "key.categories.movement");
    public KeyBinding keyRight = new KeyBinding("key.right", Keyboard.KEY_D, "key.categories.movement");
    public KeyBinding jumpKey = new KeyBinding("key.jump", Keyboard.KEY_SPACE, "key.categories.movement");
    public KeyBinding sneakKey = new KeyBinding("key.sneak", Keyboard.KEY_LSHIFT, "key.categories.movement");
    public KeyBinding sprintKey = new KeyBinding("key.sprint", Keyboard.KEY_LCONTROL, "key.categories.movement");
    public KeyBinding inventoryKey = new KeyBinding("key.inventory", Keyboard.KEY_E, "key.categories.inventory");
    public KeyBinding dropKey = new KeyBinding("key.drop", Keyboard.KEY_Q, "key.categories.inventory");
    public KeyBinding keyBindUseItem = new KeyBinding("key.use", -99, "key.categories.gameplay");
    public KeyBinding keyBindAttack = new KeyBinding("key.attack", -100, "key.categories.gameplay");
    public KeyBinding pickItemKey = new KeyBinding("key.pickItem", -98, "key.categories.gameplay");
    public KeyBinding searchKey = new KeyBinding("key.search", Keyboard.KEY_F, "key.categories.inventory");
    public KeyBinding[] hotbarKeys = new KeyBinding[9];
    public KeyBinding[] keyBindings;
    public boolean hideGui;
    public boolean showDebugInfo;
    public int thirdPersonView;
    public boolean touchscreen;
    public boolean viewBobbing = true;
    public boolean sprintSetting;
    public boolean fastLighting;
    public boolean forceUnicodeFont;
    public int renderDistanceChunks = 8;
    public int guiScale;
    public int ambientOcclusion = 2;
    public float mouseSensitivity = 0.5F;
    public double cooldownScale = 1.0D;
    public String language = "en_us";
    public AbstractPlayerEntity.ChatVisibility chatVisibility = AbstractPlayerEntity.ChatVisibility.FULL;
    public float chatOpacity = 1.0F;
    public float chatScale = 1.0F;
    public float chatWidth = 1.0F;
    public float chatHeightFocused = 1.0F;
    public float chatHeightUnfocused = 0.44366196F;
    // Performance switches the optimizer module turns off by name.
    public boolean aOA, aOB, aMy, aOV, aOS, aOW, aPf, aPg, aPd, aOZ, aOY, aPb, aOT, aOU, aOX, aOz, aNa, aNX, aOL, aOH, aON, aOC, aOG, aPa, aPe, aOo, aOD, aOq, aOp;
    public boolean aOv = true, aOw = true, aOI = true;
    public int aOi, aOj, aOg, aOJ, aOr, aOF, aOh, aOQ, aOR, aMx;
    private final Map<Option, Integer> values = new EnumMap<>(Option.class);

    public Options() {
        for (int i = 0; i < 9; ++i) {
            this.hotbarKeys[i] = new KeyBinding("key.hotbar." + (i + 1), Keyboard.KEY_1 + i, "key.categories.inventory");
        }
        KeyBinding[] main = {this.keyBindAttack, this.keyBindUseItem, this.keyForward, this.keyLeft, this.keyBack, this.keyRight, this.jumpKey,
                this.sneakKey, this.sprintKey, this.dropKey, this.inventoryKey, this.pickItemKey, this.searchKey};
        this.keyBindings = new KeyBinding[main.length + 9];
        System.arraycopy(main, 0, this.keyBindings, 0, main.length);
        System.arraycopy(this.hotbarKeys, 0, this.keyBindings, main.length, 9);
    }

    public static String getKeyName(int keyCode) {
        return keyCode < 0 ? "Button " + (keyCode + 101) : Keyboard.getKeyName(keyCode);
    }

    public static boolean isKeyDown(KeyBinding binding) {
        return binding.isKeyDown();
    }

    public void setKeyBinding(KeyBinding binding, int keyCode) {
        binding.setKeyCode(keyCode);
        this.saveOptions();
    }

    /** Steps a toggle or a cycling option by the given amount. */
    public void setOptionValue(Option option, int amount) {
        this.values.merge(option, amount, Integer::sum);
    }

    public String getDisplayString(Option option) {
        int value = this.values.getOrDefault(option, 0);
        String name = LanguageSetup.translate("options." + option.name().toLowerCase()) + ": ";
        return option.isSlider() ? name + value : name + (value % 2 == 0 ? "OFF" : "ON");
    }

    public void saveOptions() {
    }

    public enum Option {
        AA_LEVEL(true),
        AF_LEVEL(true),
        ALTERNATE_BLOCKS(false),
        BETTER_GRASS(false),
        BETTER_SNOW(false),
        CHAT_COLOR(false),
        CHAT_HEIGHT_FOCUSED(true),
        CHAT_HEIGHT_UNFOCUSED(true),
        CHAT_LINKS(false),
        CHAT_LINKS_PROMPT(false),
        CHAT_OPACITY(true),
        CHAT_SCALE(true),
        CHAT_VISIBILITY(false),
        CHAT_WIDTH(true),
        CHUNK_UPDATES(true),
        CHUNK_UPDATES_DYNAMIC(false),
        CLEAR_WATER(false),
        CLOUDS(false),
        CLOUD_HEIGHT(true),
        CONNECTED_TEXTURES(false),
        CUSTOM_COLORS(false),
        CUSTOM_ENTITY_MODELS(false),
        CUSTOM_FONTS(false),
        CUSTOM_GUIS(false),
        CUSTOM_ITEMS(false),
        CUSTOM_SKY(false),
        DROPPED_ITEMS(false),
        ENTITY_SHADOWS(false),
        FAST_MATH(false),
        FOG_FANCY(false),
        FOG_START(false),
        FORCE_UNICODE_FONT(false),
        HELD_ITEM_TOOLTIPS(false),
        LAZY_CHUNK_LOADING(false),
        MIPMAP_LEVELS(true),
        MIPMAP_TYPE(false),
        NATURAL_TEXTURES(false),
        RAIN(false),
        RANDOM_MOBS(false),
        REDUCED_DEBUG_INFO(false),
        SHOW_CAPES(false),
        SKY(false),
        SMOOTH_BIOMES(false),
        SMOOTH_FPS(false),
        SMOOTH_WORLD(false),
        STARS(false),
        SUN_MOON(false),
        SWAMP_COLORS(false),
        TRANSLUCENT_BLOCKS(false),
        TREES(false),
        VIGNETTE(false);

        private final boolean slider;

        Option(boolean slider) {
            this.slider = slider;
        }

        public static Option byId(int id) {
            return values()[id];
        }

        public int getId() {
            return this.ordinal();
        }

        public boolean isSlider() {
            return this.slider;
        }
    }
}
