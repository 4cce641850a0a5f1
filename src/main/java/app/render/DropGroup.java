package app.render;

import lombok.Getter;

public abstract class DropGroup {
    public abstract String getName();
    public abstract DropType[] getDropTypes();
    public abstract boolean isEnabled(RWHelper module);

    @Getter
    private final GroupAnimator tracker = new GroupAnimator(this);
}
