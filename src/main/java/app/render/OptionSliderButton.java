/*
 * Slider control that also satisfies OptionControl by returning the option it was built for.
 */
package app.render;

public class OptionSliderButton
        extends OptionSlider
        implements OptionControl {
    private Options.Option option = null;

    public OptionSliderButton(int id, int x, int y, Options.Option option) {
        super(id, x, y, option);
        this.option = option;
    }

    @Override
    public Options.Option getOption() {
        return this.option;
    }
}
