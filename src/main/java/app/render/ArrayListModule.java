package app.render;

@Module.ModuleInfo(
        name = "ArrayList",
        displayName = "Array List",
        description = "Показывает список включённых модулей",
        categoryType = ModuleCategory.RENDER
)
public class ArrayListModule extends Module {
    public final BooleanProperty showOtherModules = new BooleanProperty("Показывать визуалы", false);
    public final BooleanProperty lowercaseSetting = new BooleanProperty("Нижний регистр", false);
    public final SliderProperty scaleSetting = new SliderProperty("Размер", 0.7F, 0.5F, 0.8F, 0.05F);

    public ArrayListModule() {
        this.addProperties(this.showOtherModules, this.lowercaseSetting, this.scaleSetting);
    }

    /** Draws the list's HUD element in the 2D pass, while the chat input is closed. */
    @Override
    public void onEvent(Event event) {
        if (event instanceof RenderEvent3 e && e.getStage() == RenderEvent3.RenderStage.PRE && !(mc.currentScreen instanceof ChatInputScreen)) {
            for (DragElement element : Client.instance.dragManager.getElements()) {
                if (element instanceof ArrayListComponent && element.isDraggable()) {
                    element.handleMouse(e.getEntity(), 0, 0);
                }
            }
        }
    }
}
