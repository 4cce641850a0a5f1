// Stand-in for the game's IndirectDamageSource (host class missing from the first commit).
package app.render;

public class IndirectDamageSource extends EntityDamageSource {
    private final Entity indirectEntity;

    public IndirectDamageSource(String damageType, Entity source, Entity indirectEntity) {
        super(damageType, source);
        this.indirectEntity = indirectEntity;
    }

    @Override
    public Entity getImmediateSource() {
        return this.source;
    }

    @Override
    public Entity getTrueSource() {
        return this.indirectEntity;
    }
}
