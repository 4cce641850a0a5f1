package app.render;

public enum PushReaction {

    /**
     * Block2 starts every instance at NORMAL. Only DESTROY and BLOCK have setters in Block2.
     */
    NORMAL, DESTROY, BLOCK, IGNORE, PUSH_ONLY;
}
