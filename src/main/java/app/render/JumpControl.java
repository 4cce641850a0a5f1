package app.render;

/**
 * While on, Speed leaves the jump key held when a block is just below the player.
 */
@Module.ModuleInfo(
        name = "JumpControl",
        displayName = "Jump Control",
        description = "Не отпускает прыжок над блоком в Speed",
        categoryType = ModuleCategory.MOVEMENT
)
public class JumpControl extends Module {
}
