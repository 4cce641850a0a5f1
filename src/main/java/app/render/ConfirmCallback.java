package app.render;

/**
 * Callback for the confirm menu buttons.
 */
public interface ConfirmCallback
{
    /**
     * Called when one of the buttons is clicked.
     *  
     * @param result true if confirmation menu's confirmation button was clicked
     * @param id the button (menu) that was clicked.
     */
    void confirmClicked(boolean result, int id);
}
