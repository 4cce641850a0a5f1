package app.render;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public class KillFeedComponent extends AnimatedComponent {
    private static final ResourceLocation SWORDS_ICON = new ResourceLocation("celestial/images/swords.png");

    public static final Set<KillEntry> killFeed = new HashSet<>();

    public KillFeedComponent() {
        super("KillFeedComponent", 250, 120);
    }

    public static boolean shouldTrack(LivingEntity e) {
        HudModule settings = Client.instance.moduleManager.hudModule;
        if (!settings.isEnabled() || !settings.killDebugger.getValue()) return false;

        return e instanceof AbstractPlayerEntity && mc.player.hurtTime > 5 && mc.player.isAlive()
                && e.flyingSpeedFactor != 0 && !e.isAlive();
    }

    public static void addKill(LivingEntity entity, ItemStack stack, BlockPos killerInfo) {
        if (!shouldTrack(entity)) return;

        String name = entity.getGameProfile().getName();
        killFeed.add(new KillEntry(name, stack, killerInfo));
    }

    @Override
    public String getTitle() {
        return "Kill Feed";
    }

    @Override
    public float getTargetWidth() {
        if (killFeed.isEmpty()) return 100;

        ColorFontRenderer fr = mc.titleFont;
        return Math.max(100, killFeed.stream().mapToInt(entry -> fr.getStringWidth(getKillText(entry))).max().orElse(0) + 25);
    }

    @Override
    public float getTargetHeight() {
        if (killFeed.isEmpty()) return 30;

        int padding = 10;
        return Math.max(27, killFeed.size() * padding + 15);
    }

    @Override
    public boolean isDraggable() {
        HudModule settings = Client.instance.moduleManager.hudModule;
        return settings.isEnabled() && settings.killDebugger.getValue() && !mc.gameSettings.hideGui;
    }

    @Override
    public void onUpdate() {
        killFeed.removeIf(KillEntry::isExpired);
    }

    @Override
    protected int renderContent(ColorFontRenderer font, int x, int y, float height, int offset) {
        SmoothScroller state = getAnimator().getAnimation();
        float headerWidth = ComponentDrawer.drawHeader(state, x, y, height);

        for (KillEntry entry : killFeed) {
            entry.updateAnimation();
            entry.updateProgress();
            int color = Drawing.withAlpha(0xFFEBEBEB, (int) (entry.getAnimation().getValue() * 255));

            Drawing.drawTextureWithFlag(mc.fontRenderer, entry.getWeapon(), false, x + 1, y + 13 + offset, 0.5f, color);
            font.drawMultilineString(getKillText(entry), x + (entry.getWeapon().isEmpty() ? 3 : 11), y + 15 + offset, color, false);
            offset += 10F * entry.getProgress();
        }

        mc.headerFont.drawCenteredString(getTitle(), x + headerWidth / 2F - 3, y + 3, 0xFFEBEBEB);
        state.setScrolling(killFeed.isEmpty());
        if (killFeed.isEmpty()) {
            int color = Drawing.withAlpha(0xFFEBEBEB, (int) state.getVelocity());
            mc.captionFont.drawMultilineString("Список пуст", x + 20, y + 12, color, false);
            mc.textFont.drawMultilineString("Вы ещё никого не убили!", x + 20.5F, y + 22, color, false);
            Drawing.drawTexture(SWORDS_ICON, x + 2, y + 11, 16, 15, color);
        }

        return offset;
    }

    private String getKillText(KillEntry entry) {
        BlockPos pos = entry.getKillerInfo();
        int dist = PlayerHelper.distance3D(pos.getX(), pos.getY(), pos.getZ());
        return "Убит " + entry.getVictimName() + " (" + dist + "м)";
    }

    public static class KillEntry {
        private final String victimName;
        private final ItemStack weapon;
        private final BlockPos killerInfo;
        private final SmoothValue animation;
        private final long createdTime;

        private float progress;

        public KillEntry(String victimName, ItemStack weapon, BlockPos killerInfo) {
            this.victimName = victimName;
            this.weapon = weapon;
            this.killerInfo = killerInfo;
            animation = new SmoothValue(0.07F);
            createdTime = System.currentTimeMillis();
        }

        // entries fade out after one minute
        public void updateAnimation() {
            boolean visible = getAge() < 60000;
            animation.animateTo(visible, visible ? 0.004F : 0.005F);
        }

        public void updateProgress() {
            progress = (float) Easing.moveTowards(progress, animation.getValue() > 0 ? 1 : 0, 0.01F);
            progress = MathUtil.clamp(progress, 0, 1);
        }

        public boolean isExpired() {
            return getAge() > 100 && !animation.isVisible() && progress == 0;
        }

        private long getAge() {
            return System.currentTimeMillis() - createdTime;
        }

        public String getVictimName() {
            return victimName;
        }

        public ItemStack getWeapon() {
            return weapon;
        }

        public BlockPos getKillerInfo() {
            return killerInfo;
        }

        public SmoothValue getAnimation() {
            return animation;
        }

        public float getProgress() {
            return progress;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            KillEntry killEntry = (KillEntry) o;
            return Objects.equals(victimName, killEntry.victimName);
        }

        @Override
        public int hashCode() {
            return Objects.hash(victimName);
        }
    }
}
