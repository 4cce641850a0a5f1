// Stand-in for the game's RangedAttacker (host class missing from the first commit).
package app.render;

public interface RangedAttacker {
    void performRangedAttack(LivingEntity target, float distanceFactor);
}
