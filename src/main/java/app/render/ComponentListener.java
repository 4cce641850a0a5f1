/*
 * Callbacks a self-drawing component receives for rendering, mouse presses and releases, focus
 * loss and typed keys.
 */
package app.render;

public interface ComponentListener {
    void renderComponent(float x, float y, float width, float height, int mouseX, int mouseY);

    void handleClick(int mouseX, int mouseY, int mouseButton);

    void handleRelease(int mouseX, int mouseY, int state);

    void onFocusLost();

    void handleKeyTyped(char c, int i);
}
