package app.render;

/**
 * Carries no data; handlers tell it apart only by its type.
 */
public class NotifyEvent extends Event {}
