package app.render;

public class DecoyResult {
}
