package app.render;

@Module.ModuleInfo(
        name = "AutoMine",
        displayName = "Auto Mine",
        description = "Копает блок под прицелом",
        categoryType = ModuleCategory.PLAYER
)
public class AutoMineModule extends Module {

    @Override
    public void onEvent(Event event) {
        if (event instanceof WorldJoinEvent) {
            mc.gameSettings.keyBindAttack.setPressed(mc.objectMouseOver != null && mc.objectMouseOver.typeOfHit == RayTraceResult.Type.BLOCK);
        }
    }

    @Override
    public void onDisable(Module module) {
        if (module == this) {
            mc.gameSettings.keyBindAttack.setPressed(false);
        }
        super.onDisable(module);
    }
}
