package app.render;

@Module.ModuleInfo(name = "MinecraftOptimizer", description = "Minecraft Optimizer", category = "Оптимизирует майнкрафт", categoryType = ModuleCategory.UTIL)
public class MinecraftOptimizer extends Module {

    public final BooleanProperty disableParticles = new BooleanProperty("Выключение частиц", false);
    public final BooleanProperty optifineSettings = new BooleanProperty("Настройку Optifine", false);
    public final BooleanProperty disableSky = new BooleanProperty("Выключение неба", false);
    public final BooleanProperty removeBlocks = new BooleanProperty("Удаление блоков", false);
    public final BooleanProperty removeEntities = new BooleanProperty("Удаление энтити", true);
    public final SliderProperty renderDistance = new SliderProperty("Дистанция рендера", 20, 16, 64, 4);

    public MinecraftOptimizer() {
        GroupProperty executeGroup = new GroupProperty("Выполнять", disableParticles, optifineSettings, disableSky, removeBlocks, removeEntities);
        addProperties(executeGroup, renderDistance);
    }

    private void applyPerformanceOptions() {
        Options gameSettings = mc.gameSettings;

        gameSettings.aOA = false;
        gameSettings.aOB = false;
        gameSettings.aOv = true;
        gameSettings.aOw = false;
        gameSettings.aMy = false;
        gameSettings.aOV = false;
        gameSettings.aOS = false;
        gameSettings.aOW = false;
        gameSettings.aPf = false;
        gameSettings.aPg = false;
        gameSettings.aPd = false;
        gameSettings.aOZ = false;
        gameSettings.aOY = false;
        gameSettings.aPb = false;
        gameSettings.aOT = false;
        gameSettings.aOU = false;
        gameSettings.aOX = false;
        gameSettings.aOz = false;
        gameSettings.aNa = false;
        gameSettings.aNX = false;
        gameSettings.aOL = false;
        gameSettings.aOH = false;
        gameSettings.aOi = 1;
        gameSettings.aOj = 0;
        gameSettings.aOg = 1;
        gameSettings.aOJ = 1;
        gameSettings.aOr = 1;
        gameSettings.aON = false;
        gameSettings.aOC = false;
        gameSettings.aOG = false;
        gameSettings.aOI = true;
        gameSettings.aOF = 1;
        gameSettings.aPa = false;
        gameSettings.aPe = false;
        gameSettings.aOh = 3;
        gameSettings.aOQ = 2;
        gameSettings.aOR = 2;
    }

    @Override
    public void onBoolSetting(BooleanProperty setting) {
        if (isEnabled() && setting == optifineSettings) {
            applyPerformanceOptions();
        }

        if (setting == removeBlocks) {
            mc.renderGlobal.loadRenderers();
        }

        super.onBoolSetting(setting);
    }

    @Override
    public void onDisable(Module module) {
        if (module == this) {
            Blocks.bAM.ap(1f);
            Blocks.bBj.ap(1f);
            Blocks.bCr.ap(1f);
            mc.renderGlobal.loadRenderers();
        }
        super.onDisable(module);
    }

    @Override
    public void onEnable(Module module) {
        if (module == this) {
            mc.renderGlobal.loadRenderers();

            if (optifineSettings.getValue()) {
                applyPerformanceOptions();
            }
            if (disableSky.getValue()) {
                mc.gameSettings.aOo = false;
                mc.gameSettings.aOD = false;
                mc.gameSettings.aOq = false;
                mc.gameSettings.aOp = false;
                mc.gameSettings.aMx = 0;
            }

            Blocks.bAM.ap(0);
            Blocks.bBj.ap(0);
            Blocks.bCr.ap(0);
        }
        super.onEnable(module);
    }

    @Override
    public void onEvent(Event event) {
        if (event instanceof WorldJoinEvent && removeEntities.getValue()) {
            for (Entity entity : mc.world.ams()) {
                if (entity == mc.player) {
                    continue;
                }
                else if (entity instanceof ExperienceOrb) {
                    mc.world.k(entity);
                }
                else if (entity instanceof Animal) {
                    mc.world.k(entity);
                }
                else if (entity instanceof ItemFrameEntity) {
                    mc.world.k(entity);
                }
                else if (entity instanceof wM) {
                    mc.world.k(entity);
                }
            }
        }
    }
}
