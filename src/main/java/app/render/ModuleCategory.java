package app.render;

public enum ModuleCategory {
    COMBAT,
    MOVEMENT,
    PLAYER,
    RENDER,
    UTIL
}
