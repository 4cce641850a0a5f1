package app.render;

public class NameTagsModule {
}
