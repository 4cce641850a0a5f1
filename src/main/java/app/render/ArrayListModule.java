package app.render;

public class ArrayListModule {
}
