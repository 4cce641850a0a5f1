package app.render;

public class XRay {
}
