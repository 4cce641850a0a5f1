package app.render;

import baritone.utils.NotificationHelper;

import java.util.List;

import org.lwjgl.opengl.Display;

@Module.ModuleInfo(name = "RWHelper", description = "RW Helper", category = "Вспомогательная функция для ReallyWorld", categoryType = ModuleCategory.UTIL)
public class RWHelper extends Module {
    private final GroupProperty graphicsGroup = new GroupProperty("Графики", secretTrader = new BooleanProperty("Тайный торговец", true), airDrop = new BooleanProperty("Аир дроп", true), talisman = new BooleanProperty("Талисман", true),
            scrooge = new BooleanProperty("Скрудж", true));
    private final BooleanProperty closeMenu = new BooleanProperty("Закрытие меню", true);
    private final BooleanProperty writeTrader = new BooleanProperty("Писать о торговце", true);
    private final BooleanProperty iceFix = new BooleanProperty("Фикс кика на снегу", true);
    public final BooleanProperty airDrop, secretTrader, scrooge, talisman;
    public final BooleanProperty dragonFly = new BooleanProperty("Драгон флай", true);
    private boolean onIceBlock;

    public RWHelper() {
        addProperties(graphicsGroup, closeMenu, writeTrader, iceFix, dragonFly);
    }

    public boolean isGraphicsEnabled() {
        return isEnabled() && graphicsGroup.anyEnabled();
    }

    @Override
    public void onEvent(Event event) {
        if (event instanceof ModuleToggleEvent e) {
            if (e.getModule() == this) {
                onIceBlock = false;
            }
        }

        if (event instanceof NotifyEvent) {
            if (!isFlyingEnabled()) {
                return;
            }

            event.cancel();
        }

        if (event instanceof ToggleEvent e) {
            if (!dragonFly.getValue()) return;

            if (e.getAction() == ToggleEvent.ToggleAction.STOP) {
                mc.player.ahD = 0.0;
            }
        }

        if (event instanceof SettingEvent e) {
            if (!isFlyingEnabled()) {
                return;
            }

            MotionUtil.applyStrafeTo(e, 1.15f);
            e.getTertiary().y = mc.player.playerInput.jump ? 1 : mc.player.playerInput.sneak ? -1 : 0;
        }

        if (event instanceof RenderEvent3 e) {
            if (e.getStage() != RenderEvent3.RenderStage.PRE) {
                return;
            }

            for (DragElement element : Client.instance.dragManager.getElements()) {
                if (element.isDraggable() && !(mc.currentScreen instanceof ChatInputScreen)) {
                    if (element instanceof SchedulesComponent) {
                        element.handleMouse(e.getEntity(), 0, 0);
                    }
                }
            }
        }

        if (event instanceof PacketEvent packetEvent) {
            if (packetEvent.getDirection() != PacketEvent.PacketDirection.RECEIVE) return;

            if (!closeMenu.getValue() || !ModUtils.isServerFlag()) return;

            if (packetEvent.getPacket() instanceof OpenWindowPacket openWindowPacket) {
                String title = ChatUtils.stripFormatting(openWindowPacket.getTitle().getUnformattedText());
                if (title.equals("Меню")) {
                    packetEvent.cancel();
                    mc.player.connection.b(new CloseWindowPacket(openWindowPacket.getWindowId()));
                }
            }
        }

        if (event instanceof ChatEvent2 chatEvent) {
            if (!writeTrader.getValue() || Display.isActive()) return;

            String message = chatEvent.getMessage();

            if (message.contains("Появился тайный торговец:")) {
                NotificationHelper.notify("ReallyWorldHelper", "Появился тайный торговец!", false);
            }
        }

        if (event instanceof WorldJoinEvent) {
            if (iceFix.getValue() && onIceBlock) {
                mc.gameSettings.jumpKey.setPressed(true);
            }
        }

        if (event instanceof RotationEvent e) {
            if (!iceFix.getValue() || e.getPhase() != RotationEvent.RotationPhase.NOPARAMETERS) return;

            List playerBlocks = TargetScanner.getBlocksInBox(mc.player.getBoundingBox().K(0.0, -1.0, 0.0));

            if (playerBlocks.contains(Blocks.bBd) && playerBlocks.contains(Blocks.bAO)) {
                onIceBlock = true;

                if (!mc.world.getCollisionBoxes(mc.player, mc.player.getBoundingBox().K(0.0, -1.0, 0.0)).isEmpty() &&MotionUtil.hasRoomAbove() && MotionUtil.isMoving()) {
                    mc.player.onGround = true;
                    mc.player.fallDistance = 0f;
                }
            }

            else {
                onIceBlock = false;
            }
        }
    }

    private boolean isFlyingEnabled() {
        return dragonFly.getValue() && mc.player.abilities.flying;
    }

}
