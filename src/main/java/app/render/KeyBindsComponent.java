package app.render;

import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

public class KeyBindsComponent extends AnimatedComponent {
    private static final ResourceLocation KEYBOARD_ICON = new ResourceLocation("celestial/images/keyboard.png");

    private Set<KeyBindEntry> entries = new LinkedHashSet<>();

    public KeyBindsComponent() {
        super("KeyBindsComponent", 250, 180);
        Client.instance.moduleManager.getModules().stream().map(KeyBindEntry::new).forEach(entries::add);
        // widest names first
        entries = entries.stream().sorted(Comparator.comparingInt(e -> -mc.titleFont.getStringWidth(e.module.getName()))).collect(Collectors.toCollection(LinkedHashSet::new));
    }

    @Override
    public boolean isDraggable() {
        HudModule settings = Client.instance.moduleManager.hudModule;
        return settings.isEnabled() && settings.keybinds.getValue() && !mc.gameSettings.hideGui;
    }

    @Override
    public String getTitle() {
        return "Keybinds";
    }

    @Override
    public float getTargetWidth() {
        if (isListEmpty()) return 100;

        ColorFontRenderer fr = mc.titleFont;
        int padding = 15;

        return (float) Math.max(100, entries.stream().filter(entry -> entry.getModule().getKey() != 0 && !entry.isRemovable())
                .mapToDouble(entry -> fr.getFloatStringWidth(entry.getModule().getName() + "[" + ModUtils.getKeyName(entry.getModule().getKey()) + "]") + padding)
                .max()
                .orElse(0)
        );
    }

    @Override
    public float getTargetHeight() {
        if (isListEmpty()) return 30;

        int padding = 10;
        return Math.max(27, entries.stream().filter(e -> !e.isRemovable() && e.getModule().getKey() != 0).count() * padding + 15);
    }

    @Override
    protected int renderContent(ColorFontRenderer font, int x, int y, float height, int offset) {
        SmoothScroller state = getAnimator().getAnimation();
        float headerWidth = ComponentDrawer.drawHeader(state, x, y, height);
        ComponentDrawer.setupRender(font);

        for (KeyBindEntry entry : entries) {
            if (entry.getModule().getKey() == 0) continue;

            entry.updateAnimation();
            entry.updateProgress();
            int color = Drawing.withAlpha(0xFFEBEBEB, (int) (entry.getAnimation().getValue() * 255));

            font.drawStringNoGLInternal(entry.getModule().getName(), x + 3, y + 15 + offset, color, false, false);
            String name = "[" + ModUtils.getKeyName(entry.getModule().getKey()) + "]";
            font.drawStringNoGLInternal(name, x + state.getWidth() - font.getFloatStringWidth(name) - 7F, y + 15 + offset, color, false, false);
            offset += 10F * entry.getProgress();
        }

        ComponentDrawer.finishRender();
        mc.headerFont.drawCenteredString(getTitle(), x + headerWidth / 2F - 3, y + 3, 0xFFEBEBEB);
        boolean empty = isListEmpty();
        state.setScrolling(empty);
        if (empty) {
            int color = Drawing.withAlpha(0xFFEBEBEB, (int) state.getVelocity());
            mc.captionFont.drawMultilineString("Список пуст", x + 20, y + 12, color, false);
            mc.textFont.drawMultilineString("Нет активных биндов!", x + 20.5F, y + 22, color, false);
            Drawing.drawTexture(KEYBOARD_ICON, x + 2, y + 11, 16, 15, color);
        }

        return offset;
    }

    private boolean isListEmpty() {
        for (KeyBindEntry entry : entries) {
            if (entry.getModule().getKey() != 0 && !entry.isRemovable())
                return false;
        }
        return true;
    }

    class KeyBindEntry {
        final Module module;
        private final SmoothValue animation;

        private float progress;

        public KeyBindEntry(Module module) {
            this.module = module;
            animation = new SmoothValue(0.5);
        }

        public void updateAnimation() {
            boolean enabled = module.isEnabled();
            animation.setSpeed(enabled ? 0.15F : 10);
            animation.step(enabled);
        }

        public void updateProgress() {
            progress = (float) Easing.moveTowards(progress, module.isEnabled() ? 1 : 0, 0.007F);
            progress = MathUtil.clamp(progress, 0, 1);
        }

        public boolean isRemovable() {
            return !module.isEnabled() && !animation.isVisible();
        }

        public float getProgress() {
            return progress;
        }

        public Module getModule() {
            return module;
        }

        public SmoothValue getAnimation() {
            return animation;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null || getClass() != obj.getClass()) return false;

            KeyBindEntry entry = (KeyBindEntry) obj;
            return Objects.equals(module.getName(), entry.module.getName());
        }

        @Override
        public int hashCode() {
            return Objects.hash(module.getName());
        }
    }
}
