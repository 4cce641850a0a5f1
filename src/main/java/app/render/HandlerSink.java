/*
 * Declares one hook through which a Handler is attached.
 */
package app.render;

public interface HandlerSink {

    void attach(Handler handler);

}
