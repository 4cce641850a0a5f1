package app.render;

public interface GuiHandler {
    boolean getActive();

    void setActive(boolean value);
}
