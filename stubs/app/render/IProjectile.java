// Stand-in for the game's IProjectile (host class missing from the first commit).
package app.render;

public interface IProjectile {
}
