package app.render;

public class ToggleNotifier {
}
