// Stand-in for the game's Condition (host interface missing from the first commit): one condition of a model part update.
package app.render;

public interface Condition {
    void reset();

    boolean check(SymbolResolver context);
}
