// Stand-in for the game's DefaultFunctions (host class missing from the first commit): the built-in functions of the model
// expression language; none are built in here.
package app.render;

public class DefaultFunctions {
    public static Expression getFunction(String name) {
        return null;
    }
}
