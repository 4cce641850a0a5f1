package app.render;

public class ComponentSettings {
}
