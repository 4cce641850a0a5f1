package app.render;

public class HudColors {
}
