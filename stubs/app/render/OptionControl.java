// Stand-in for the game's option button interface, a button bound to one option (host class missing from the first commit).
package app.render;

public interface OptionControl {
    Options.Option getOption();
}
