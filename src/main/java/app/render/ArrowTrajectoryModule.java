package app.render;

public class ArrowTrajectoryModule {
}
