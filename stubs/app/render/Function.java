// Stand-in for the game's Function (host interface missing from the first commit): a function of the model expression language.
package app.render;

public interface Function {
    float evaluate(Expression[] arguments);

    /** How many arguments a call takes; a function of none is also used by its bare name. */
    int getParameterCount();
}
