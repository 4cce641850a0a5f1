package app.render;

@Module.ModuleInfo(
        name = "PlayerState",
        displayName = "Player State",
        description = "Показывает состояние игрока",
        categoryType = ModuleCategory.PLAYER
)
public class PlayerState extends Module {
}
