package app.render;

public class ModuleSettings {
}
