/*
 * Base type for chat commands: a name used for matching input, a description shown by help, and an
 * empty execute that subclasses override.
 */
package app.render;

public class Command implements Drawable {
    private final String name;
    private final String description;

    public Command(String name, String description) {
        this.name = name;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public void execute(String[] args) {
    }
}
