package app.render;

public abstract class AnimatedComponent extends DragElement {
    private final ComponentDrawer animator = new ComponentDrawer(this);

    public AnimatedComponent(String name, int x, int y) {
        super(name, x, y);
    }

    @Override
    public void handleMouse(Viewport v, int mouseX, int mouseY) {
        super.handleMouse(v, mouseX, mouseY);
        ColorFontRenderer font = mc.titleFont;
        int x = getX(), y = getY();
        SmoothScroller ease = getAnimator().getAnimation();
        ease.animateTo(getTargetWidth(), getTargetHeight());
        float width = ease.getWidth();
        float height = ease.getHeight();
        int offset = renderContent(font, x, y, height, 0);
        dragBox.setWidth((int) width);
        dragBox.setHeight((int) height);
        drawIcon(x + width / 2F - 15, y + offset / 4F, 28, 28);
    }

    protected abstract int renderContent(ColorFontRenderer font, int x, int y, float height, int offset);

    protected abstract String getTitle();

    protected abstract float getTargetWidth();

    protected abstract float getTargetHeight();

    public ComponentDrawer getAnimator() {
        return animator;
    }
}
