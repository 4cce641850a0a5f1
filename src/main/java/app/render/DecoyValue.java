package app.render;

public class DecoyValue {
}
