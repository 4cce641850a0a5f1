// Stand-in for the game's Attributes (host class missing from the first commit).
package app.render;

public class Attributes {
    public static final IAttribute MAX_HEALTH = new RangedAttribute(null, "generic.maxHealth", 20.0D, 0.0D, 1024.0D);
    public static final IAttribute FOLLOW_RANGE = new RangedAttribute(null, "generic.followRange", 32.0D, 0.0D, 2048.0D);
    public static final IAttribute KNOCKBACK_RESISTANCE = new RangedAttribute(null, "generic.knockbackResistance", 0.0D, 0.0D, 1.0D);
    public static final IAttribute MOVEMENT_SPEED = new RangedAttribute(null, "generic.movementSpeed", 0.7D, 0.0D, 1024.0D);
    public static final IAttribute FLYING_SPEED = new RangedAttribute(null, "generic.flyingSpeed", 0.4D, 0.0D, 1024.0D);
    public static final IAttribute ATTACK_DAMAGE = new RangedAttribute(null, "generic.attackDamage", 2.0D, 0.0D, 2048.0D);
    public static final IAttribute ATTACK_SPEED = new RangedAttribute(null, "generic.attackSpeed", 4.0D, 0.0D, 1024.0D);
    public static final IAttribute ARMOR = new RangedAttribute(null, "generic.armor", 0.0D, 0.0D, 30.0D);
    public static final IAttribute LUCK = new RangedAttribute(null, "generic.luck", 0.0D, -1024.0D, 1024.0D);
    public static final IAttribute ATTRIBUTE_A = new RangedAttribute(null, "attributeA", 0.0D, 0.0D, 1024.0D);
    public static final IAttribute ATTRIBUTE_B = new RangedAttribute(null, "attributeB", 0.0D, 0.0D, 1024.0D);
    public static final IAttribute ATTRIBUTE_C = new RangedAttribute(null, "attributeC", 0.0D, 0.0D, 1024.0D);
}
