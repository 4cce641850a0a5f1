package app.render;

public class RctController {
    public static void tick() {
    }

    public static void onMotion(RotationEvent event) {
    }
}
