package app.render;

public class TimeChangerModule {
}
