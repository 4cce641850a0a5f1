// Stand-in for the game's EntityDamageSource (host class missing from the first commit).
package app.render;

public class EntityDamageSource extends DamageSource {
    protected final Entity source;

    public EntityDamageSource(String damageType, Entity source) {
        super(damageType);
        this.source = source;
    }

    @Override
    public Entity getTrueSource() {
        return this.source;
    }
}
