// Stand-in for the game's IAttribute (host class missing from the first commit).
package app.render;

public interface IAttribute {
    String getName();

    double getDefaultValue();
}
