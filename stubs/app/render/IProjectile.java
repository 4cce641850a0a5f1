// Stand-in for the game's IProjectile (host class missing from the first commit).
package app.render;

public interface IProjectile {
    void shoot(double x, double y, double z, float velocity, float inaccuracy);
}
