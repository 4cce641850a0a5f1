// Stand-in for the source type of the game's Provider interface (host class missing from the first commit).
package app.render;

public interface Source {
}
