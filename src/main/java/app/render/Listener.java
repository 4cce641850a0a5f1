package app.render;

/**
 * Callback interface with one method that receives an Event.
 */
public interface Listener {
	void onEvent(Event event);
}
