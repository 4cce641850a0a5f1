package app.render;

@Module.ModuleInfo(
        name = "ShieldBreaker",
        displayName = "Shield Breaker",
        description = "Ломает щит цели топором",
        categoryType = ModuleCategory.COMBAT
)
public class ShieldBreakerModule extends Module {
}
