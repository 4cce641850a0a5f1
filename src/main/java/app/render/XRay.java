package app.render;

@Module.ModuleInfo(
        name = "XRay",
        displayName = "XRay",
        description = "Показывает руды сквозь блоки",
        categoryType = ModuleCategory.RENDER
)
public class XRay extends Module {
    /** Whether the block is chosen in XRay's screen: while XRay is on, the world shows only those. */
    public boolean isChosen(Block block) {
        for (XrayScreen.XrayBlockEntry entry : XrayScreen.blockEntries) {
            if (entry.isSelected() && entry.getBlock() == block) {
                return true;
            }
        }
        return false;
    }

    /** Switched on or off, the world's chunks are built again. */
    @Override
    public void onEvent(Event event) {
        if (event instanceof ModuleToggleEvent && ((ModuleToggleEvent) event).getModule() == this && mc.renderGlobal != null) {
            mc.renderGlobal.loadRenderers();
        }
    }
}
