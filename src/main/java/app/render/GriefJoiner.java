package app.render;

import baritone.utils.NotificationHelper;

import org.lwjgl.opengl.Display;

import ru.ntfhack.obfuscator.annotations.FlowObfuscation;

@Module.ModuleInfo(name = "GriefJoiner", description = "Grief Joiner", category = "Помогает зайти на сервера рилливорда/санрайса и т.д", categoryType = ModuleCategory.UTIL)
public class GriefJoiner extends Module {

    private final ElapsedTimer timer = new ElapsedTimer();
    public final TextInputProperty griefNameSetting = new TextInputProperty(new TextField(222), "Укажите ваш гриф", "", false);
    public final SliderProperty delaySetting = new SliderProperty("Задержка", 10f, 1f, 20f, 1f).setVisible(()-> !ModUtils.isServerFlag());
    private int tickCounter;

    public GriefJoiner() {
        addProperties(griefNameSetting, delaySetting);
    }

    @Override
    public void onDisable(Module module) {
        super.onDisable(module);

        if (module == this) {
            tickCounter = 0;
            AutoBuyer.targetName = null;
        }
    }

    @Override
    public void onEnable(Module module) {
        super.onEnable(module);

        if (module == this) {
            AutoBuyer.equipItem(true);
        }
    }

    @FlowObfuscation(type = FlowObfuscation.Type.LIGHT)
    private void validateGrief() {
        if (mc.world == null || mc.player == null) {
            return;
        }

        if (ModUtils.isServerFlag()) {
            if (mc.world.getWorldType() != WorldType.cKG) {
                ModUtils.sendMessage("Вы не стоите в хабе!");
                setEnabled(false);
                onDisable(this);
                return;
            }

            String grief = griefNameSetting.getText();

            if (grief.isEmpty() || grief.isBlank()) {
                ModUtils.sendMessage("Вы не указали гриф!");
                setEnabled(false);
                onDisable(this);
                return;
            }
            AutoBuyer.targetName = grief;
        }
    }

    private void reconnect() {
        new Thread(() -> {
            try {
                mc.player.connection.getNetworkManager().disconnect(new ChatMessage2("Перезаходим..."));
                Thread.sleep(800L);
                mc.execute(() -> mc.displayGuiScreen(new ConnectScreen(null, mc, ModUtils.serverData)));
            }
            catch (Exception ignored) {}
        }).start();
    }

    private void handleKick() {
        if (mc.world == null || mc.player.connection == null) {
            return;
        }

        reconnect();
    }

    @FlowObfuscation(type = FlowObfuscation.Type.LIGHT)
    @Override
    public void onEvent(Event event) {
        if (event instanceof ComponentEvent) {
            if (!ModUtils.isSunMc()) return;

            try {
                if (timer.hasElapsed(delaySetting.getValue() * 50f)) {
                    ItemStack findItem = AutoBuyer.findByName(griefNameSetting.getText(), ((ComponentEvent) event).getEntries());
                    int i = ((ComponentEvent) event).getEntries().indexOf(findItem);
                    mc.playerController.windowClick(mc.player.activeMovement.windowId, i, 0, ClickType.PICKUP, mc.player);
                    timer.reset();
                }
            }
            catch (Exception ignored) {}
        }

        if (event instanceof WorldJoinEvent) {
            validateGrief();

            // Still standing on this fixed position after 100 events: reconnect
            if (mc.player.posX == 7  && mc.player.posY == 450 && mc.player.posZ == 7) {
                tickCounter++;

                if (tickCounter > 100) {
                    reconnect();
                    tickCounter = 0;
                }
            }

        }

        if (event instanceof PacketEvent packetEvent) {
            if (packetEvent.getDirection() != PacketEvent.PacketDirection.RECEIVE) return;

            if (packetEvent.getPacket() instanceof MovementPacket) {
                try {
                    onGriefJoined();
                }
                catch (Exception ignore) {

                }
            }
        }

        if (event instanceof ChatEvent2 chatEvent) {
            if (chatEvent.getDirection() != ChatEvent2.ChatDirection.RECEIVE) return;

            String message = chatEvent.getMessage();

            if (message.contains("К сожалению сервер переполнен")
                    || message.contains("Подождите 20 секунд!")
                    || message.contains("большой поток игроков")) {
                handleKick();
            }

        }
    }

    private void onGriefJoined() {
        if (mc.ingameGUI.getTabHeader() == null) return;

        String tabName = ChatUtils.stripFormatting(mc.ingameGUI.getTabHeader());

        if (!tabName.contains("Lobby")) return;

        String msg = "Вы успешно зашли на " + ChatColor.RED + griefNameSetting.getText().toUpperCase() + ChatColor.RESET + " гриф!";
        ModUtils.sendMessage(msg);

        if (!Display.isActive()) {
            NotificationHelper.notify("Grief Joiner", ChatUtils.stripFormatting(msg), false);
        }

        toggle();
    }
}
