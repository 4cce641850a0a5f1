// Stand-in for the game's DamageSource (host class missing from the first commit).
package app.render;

public class DamageSource {
    public static final DamageSource GENERIC = new DamageSource("generic");
    public static final DamageSource IN_WALL = new DamageSource("inWall");
    public static final DamageSource DROWN = new DamageSource("drown");
    public static final DamageSource FALL = new DamageSource("fall");
    public static final DamageSource LAVA = new DamageSource("lava");
    public static final DamageSource ON_FIRE = new DamageSource("onFire");
    public static final DamageSource MAGIC = new DamageSource("magic");
    public static final DamageSource OUT_OF_WORLD = new DamageSource("outOfWorld");
    public static final DamageSource LIGHTNING_BOLT = new DamageSource("lightningBolt");
    public static final DamageSource EXEMPT_SOURCE = new DamageSource("exempt");
    public static final DamageSource INVUL_BYPASS_SOURCE = new DamageSource("invulBypass");
    public final String damageType;
    private boolean projectile;
    private boolean explosion;
    private boolean unblockable;
    private boolean fireDamage;
    private boolean difficultyScaled;
    private boolean canHarmInCreative;
    private float hungerDamage = 0.1F;

    public DamageSource(String damageType) {
        this.damageType = damageType;
    }

    public static DamageSource causeMobDamage(LivingEntity mob) {
        return new EntityDamageSource("mob", mob);
    }

    public static DamageSource causePlayerDamage(AbstractPlayerEntity player) {
        return new EntityDamageSource("player", player);
    }

    public static DamageSource causeThornsDamage(Entity source) {
        return new EntityDamageSource("thorns", source);
    }

    public static DamageSource thrownBy(Entity source, Entity thrower) {
        return new IndirectDamageSource("thrown", source, thrower).setProjectile();
    }

    public static DamageSource indirect(Entity source, Entity shooter) {
        return new IndirectDamageSource("indirect", source, shooter).setProjectile();
    }

    public static DamageSource causeExplosionDamage(Explosion explosion) {
        DamageSource source = new DamageSource("explosion");
        source.explosion = true;
        source.difficultyScaled = true;
        return source;
    }

    public DamageSource setProjectile() {
        this.projectile = true;
        return this;
    }

    public boolean isProjectile() {
        return this.projectile;
    }

    public boolean isExplosion() {
        return this.explosion;
    }

    public boolean isUnblockable() {
        return this.unblockable;
    }

    public boolean isFireDamage() {
        return this.fireDamage;
    }

    public boolean isDifficultyScaled() {
        return this.difficultyScaled;
    }

    public boolean canHarmInCreative() {
        return this.canHarmInCreative;
    }

    public float getHungerDamage() {
        return this.hungerDamage;
    }

    public Entity getTrueSource() {
        return null;
    }

    public Entity getImmediateSource() {
        return this.getTrueSource();
    }
}
