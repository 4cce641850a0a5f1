// Stand-in for the game's ShaderUniform (host class missing from the first commit): a named uniform of a shader program.
package app.render;

public abstract class ShaderUniform {
    private final String name;
    private int location = -1;

    public ShaderUniform(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public int getLocation() {
        return this.location;
    }

    protected abstract void reset();
}
