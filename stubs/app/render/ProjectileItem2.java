// Stand-in for the game's ProjectileItem2, a thrown projectile item (host class missing from the first commit).
package app.render;

public class ProjectileItem2 extends Item {
}
