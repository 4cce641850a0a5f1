/*
 * Redraws the local player's model with the last sent rotation, so in third person a colored copy
 * shows where the player faces as recorded in its last RotationEvent. The copy is drawn during the
 * MODEL render of the local player only, and only while a last rotation exists and
 * RotationEvent.yawChanged is set.
 */
package app.render;

@Module.ModuleInfo(name = "RotationView", description = "Rotation View", category = "Визуализирует куда вы смотрите на сервере от третьего лица", categoryType = ModuleCategory.RENDER)
public class RotationView extends Module {
    private final ModeProperty mode = new ModeProperty("Режим цвета",
            "Client",
            "Client",
            "Static");

    public final NumberProperty color = new NumberProperty("Цвет", -4299265)
            .setVisible(() -> mode.value.equals("Static"))
            .setAvailable(() -> false);

    public final BooleanProperty glow = new BooleanProperty("Свечение", true);

    public RotationView() {
        addProperties(mode, color, glow);
    }

    @Override
    public void onEvent(Event event) {
        if (event instanceof EntityRenderEvent) {

            EntityRenderEvent entityRenderEvent = (EntityRenderEvent) event;

            if (entityRenderEvent.getMode() != EntityRenderEvent.RenderMode.MODEL) return;

            AbstractPlayerEntity entityPlayer = entityRenderEvent.getEntity();

            if (entityPlayer != mc.player || mc.player.getLastRotation() == null || !RotationEvent.yawChanged)
                return;

            RotationEvent rot = mc.player.getLastRotation();
            float yaw = rot.getRawYaw();
            float pitch = rot.getRawPitch();
            // The extra render uses the raw yaw and pitch; its color is the hud color at offset
            // 270 in Client mode, otherwise the color property.
            entityRenderEvent.getModel().renderEntity((ClientPlayerEntity) entityPlayer, entityRenderEvent.getX(), entityRenderEvent.getY(), entityRenderEvent.getZ(), yaw, pitch, entityRenderEvent.getPartialTicks(), true, mode.value.equals("Client") ? ModUtils.getHudColor(270.0F) : color.getValue(), glow.getValue());
        }
    }
}
