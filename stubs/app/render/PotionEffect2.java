// Stand-in for the game's potion effect constants (host class missing from the first commit).
package app.render;

public class PotionEffect2 {
    public static final PotionRegistry SPEED = new PotionRegistry(1, "effect.speed", false);
    public static final PotionRegistry SLOWNESS = new PotionRegistry(2, "effect.slowness", false);
    public static final PotionRegistry HASTE = new PotionRegistry(3, "effect.haste", false);
    public static final PotionRegistry MINING_FATIGUE = new PotionRegistry(4, "effect.miningFatigue", false);
    public static final PotionRegistry STRENGTH = new PotionRegistry(5, "effect.strength", false);
    public static final PotionRegistry INSTANT_HEALTH = new PotionRegistry(6, "effect.instantHealth", true);
    public static final PotionRegistry HARM = new PotionRegistry(7, "effect.harm", true);
    public static final PotionRegistry JUMP_BOOST = new PotionRegistry(8, "effect.jumpBoost", false);
    public static final PotionRegistry NAUSEA = new PotionRegistry(9, "effect.nausea", false);
    public static final PotionRegistry REGENERATION = new PotionRegistry(10, "effect.regeneration", false);
    public static final PotionRegistry FIRE_RESISTANCE = new PotionRegistry(12, "effect.fireResistance", false);
    public static final PotionRegistry BLINDNESS = new PotionRegistry(15, "effect.blindness", false);
    public static final PotionRegistry HUNGER = new PotionRegistry(17, "effect.hunger", false);
    public static final PotionRegistry WEAKNESS = new PotionRegistry(18, "effect.weakness", false);
    public static final PotionRegistry POISON = new PotionRegistry(19, "effect.poison", false);
    public static final PotionRegistry ABSORPTION = new PotionRegistry(22, "effect.absorption", false);
    public static final PotionRegistry LEVITATION = new PotionRegistry(25, "effect.levitation", false);
    public static final PotionRegistry SLOW_FALLING = new PotionRegistry(28, "effect.slowFalling", false);
    public static final PotionRegistry dolphinsGrace = new PotionRegistry(30, "effect.dolphinsGrace", false);
    public static final PotionRegistry PORTAL_EFFECT = new PotionRegistry(0, "effect.portalEffect", false);
    public static final PotionRegistry SPRINT_DISABLER = new PotionRegistry(0, "effect.sprintDisabler", false);
    public static final PotionRegistry TREAT_EFFECT = new PotionRegistry(0, "effect.treatEffect", false);
}
