package app.render;

@Module.ModuleInfo(
        name = "NameTags",
        displayName = "NameTags",
        description = "Улучшенные ники над игроками",
        categoryType = ModuleCategory.RENDER
)
public class NameTagsModule extends Module {
}
