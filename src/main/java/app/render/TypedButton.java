/*
 * Option button with a fixed size of 150 by 20 that carries the Options.Option it controls; the
 * constructors without a type pass null, and the fix flag goes to the parent constructor.
 */
package app.render;

public class TypedButton extends Button2 {

    private final Options.Option type;

    public TypedButton(int id, int x, int y, String name) {
        this(id, x, y, null, name);
    }

    public TypedButton(int id, int x, int y, String name, boolean fix) {
        this(id, x, y, null, name, fix);
    }

    public TypedButton(int id, int x, int y, Options.Option type, String name) {
        super(id, x, y, 150, 20, name);
        this.type = type;
    }


    public TypedButton(int id, int x, int y, Options.Option type, String name, boolean fix) {
        super(id, x, y, 150, 20, name, fix, false);
        this.type = type;
    }



    /**
     * Returns null for buttons built without an option type.
     */
    public Options.Option getEnumOption() {
        return type;
    }
}
