package app.render;

/**
 * Carries no data; handlers tell it apart only by its type.
 */
public class PassiveEvent extends Event {
}
