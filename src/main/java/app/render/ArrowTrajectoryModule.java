package app.render;

@Module.ModuleInfo(
        name = "Trajectories",
        displayName = "Trajectories",
        description = "Показывает траекторию полёта стрел",
        categoryType = ModuleCategory.RENDER
)
public class ArrowTrajectoryModule extends Module {
}
