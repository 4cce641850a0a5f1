package app.render;

public class EspWallHack {
}
