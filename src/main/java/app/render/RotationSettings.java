package app.render;

/**
 * While on, the angles AimAssist computes get no extra yaw offset.
 */
@Module.ModuleInfo(
        name = "RotationSettings",
        displayName = "Rotation Settings",
        description = "Поворачивает без смещения",
        categoryType = ModuleCategory.COMBAT
)
public class RotationSettings extends Module {
}
