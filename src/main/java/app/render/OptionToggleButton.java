/*
 * Toggle control that also satisfies OptionControl by returning the option it was built for. It
 * has one constructor with the superclass's default text size and one that passes a smalltext flag
 * through.
 */
package app.render;

public class OptionToggleButton
        extends TypedButton
        implements OptionControl {
    private Options.Option option = null;

    public OptionToggleButton(int id, int x, int y, Options.Option option, String text) {
        super(id, x, y, option, text);
        this.option = option;
    }

    public OptionToggleButton(int id, int x, int y, Options.Option option, String text, boolean smalltext) {
        super(id, x, y, option, text, smalltext);
        this.option = option;
    }

    @Override
    public Options.Option getOption() {
        return this.option;
    }
}
