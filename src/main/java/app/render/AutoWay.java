package app.render;

import baritone.utils.NotificationHelper;

import java.util.UUID;

import org.lwjgl.opengl.Display;

@Module.ModuleInfo(name = "AutoWay", displayName = "Auto Way", description = "Автоматически рисует путь до аир-дропа/талисмана", categoryType = ModuleCategory.UTIL)
public class AutoWay extends Module {

    public final BooleanProperty airDrop = new BooleanProperty("Аир дроп", true);
    public final BooleanProperty talisman = new BooleanProperty("Талисман", true);
    public final BooleanProperty scrooge = new BooleanProperty("Скрудж", true);
    private final BooleanProperty notify = new BooleanProperty("Уведомление", false);

    private UUID trackedId;
    public EventType currentPath;

    public static String targetName;
    public static int targetX;
    public static int targetZ;
    public static boolean active;

    public AutoWay() {
        GroupProperty group = new GroupProperty("Выбор событий",
                airDrop,
                talisman,
                scrooge
        );
        addProperties(group, notify);
    }

    private void reset() {
        active = false;
        targetName = "";
        targetX = 0;
        targetZ = 0;
    }

    @Override
    public void onEvent(Event event) {
        if (event instanceof ModuleToggleEvent toggle && toggle.getModule() == this) {
            reset();
        }

        if (event instanceof PacketEvent pe) {
            if (pe.getDirection() != PacketEvent.PacketDirection.RECEIVE) return;

            if (pe.getPacket() instanceof BossBarPacket bossBar) {
                switch (bossBar.getAction()) {
                    case ADD -> {
                        try {
                            String message = ChatUtils.stripFormatting(bossBar.getName().getFormattedText().toLowerCase()).trim();
                            if (message.contains("pvp")) return;

                            ChatEventParser parser = new ChatEventParser(message);
                            currentPath = parser.findEventType();
                            if (currentPath == null) return;

                            if (currentPath.isEnabled(this)) {
                                trackedId = bossBar.getUuid();

                                Coords2D coords = currentPath.parseCoords(message);
                                targetX = coords.x;
                                targetZ = coords.z;
                                targetName = currentPath.getName();

                                active = true;

                                if (notify.getValue() && !Display.isActive()) {
                                    NotificationHelper.notify("AutoWay", "Заспавнился " + targetName + "!", false);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            reset();
                        }
                    }
                    case REMOVE -> {
                        if (bossBar.getUuid().equals(trackedId)) {
                            reset();
                        }
                    }
                }
            }
        }

        if (event instanceof RenderEvent3 re) {
            if (!active || re.getStage() != RenderEvent3.RenderStage.PRE) return;
            renderPath(mc.fontRenderer, re.getEntity(), re.getPartialTicks(), ModUtils.getHudColor(0.0F));
        }
    }

    private void renderPath(ColorFontRenderer fontRenderer, Viewport viewport, float renderTimer, int colorStart) {
        GlState.pushMatrix();
        GlState.enableBlend();

        float size = 50;
        float screenWidth = viewport.getGuiWidth();
        float screenHeight = viewport.getGuiHeight();

        float path_x = screenWidth / 2f - 24.5f;
        float path_y = screenHeight / 2f - 32f;

        double playerX = mc.player.prevPosX + (mc.player.posX - mc.player.prevPosX) * renderTimer;
        double playerZ = mc.player.prevPosZ + (mc.player.posZ - mc.player.prevPosZ) * renderTimer;

        long xOff = (long) (targetX - playerX);
        long zOff = (long) (targetZ - playerZ);
        float yawRad = (float) (mc.player.yaw * (Math.PI * 2 / 360));
        double cosYaw = MathHelper.cos(yawRad);
        double sinYaw = MathHelper.sin(yawRad);
        double rotX = (zOff * cosYaw - xOff * sinYaw);
        double rotZ = (xOff * cosYaw + zOff * sinYaw);

        double hyp = 0;
        float trueAngle = (float) ((Math.atan2(-rotX - hyp, -rotZ - hyp) * 180 / Math.PI));

        float xPosition = (path_x);
        float yPosition = (path_y);
        float angle = trueAngle;
        float rad = (float) Math.toRadians(angle);

        double x = 25.0f * MathHelper.cos(rad) + xPosition + 25.0f;
        double y = 25.0f * MathHelper.sin(rad) + yPosition + 25.0f - 10.0;

        GlState.translate(x, y, 0);

        String dis = Math.abs(PlayerHelper.distance2D(targetX, targetZ)) + "m";
        fontRenderer.drawCenteredStringShadow(dis, fontRenderer.getStringWidth(dis) / 4f - 5.7f, 13.0f, -1315861);
        fontRenderer.drawCenteredStringShadow(targetName, fontRenderer.getStringWidth(dis) / 4f - 5.7f, 20.0f, -1315861);

        GlState.rotate(angle, 0, 0, 1);
        int start = colorStart;
        WayCommand.drawArrow(-4.1f - 0.9f, 0, 5.7f, 9,
                start,
                withAlpha(colorStart, 0.8f),
                withAlpha(colorStart, 0.4f)
        );

        GlState.color(1, 1, 1, 1);

        GlState.popMatrix();
    }

    private static int withAlpha(int color, float alpha) {
        return Drawing.scaleColorAlpha(Drawing.red(color), Drawing.green(color), Drawing.blue(color), 255, alpha);
    }
}
