package app.render;

public class ResolvedTarget {
}
