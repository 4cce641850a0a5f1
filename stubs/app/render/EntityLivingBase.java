// Stand-in for the game's area-effect cloud entity (host class missing from the first commit).
package app.render;

import java.util.ArrayList;
import java.util.List;

public class EntityLivingBase extends Entity {
    private final List<PotionEffect> effects = new ArrayList<>();
    private LivingEntity owner;
    private PotionType potion;
    private float radius = 3.0F;
    private float radiusOnUse;
    private float radiusPerTick;
    private int duration = 600;
    private int color;
    private EnumParticleTypes particle;

    public EntityLivingBase(World world, double x, double y, double z) {
        super(world);
        this.setPosition(x, y, z);
    }

    public void setOwner(LivingEntity owner) {
        this.owner = owner;
    }

    public float getRadius() {
        return this.radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setRadiusOnUse(float radiusOnUse) {
        this.radiusOnUse = radiusOnUse;
    }

    public void setRadiusPerTick(float radiusPerTick) {
        this.radiusPerTick = radiusPerTick;
    }

    public int getDuration() {
        return this.duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setParticle(EnumParticleTypes particle) {
        this.particle = particle;
    }

    public void setPotion(PotionType potion) {
        this.potion = potion;
    }

    public void addEffect(PotionEffect effect) {
        this.effects.add(effect);
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    protected void initDataTracker() {
    }

    @Override
    protected void readAdditional(CompoundTag compound) {
    }

    @Override
    protected void writeAdditional(CompoundTag compound) {
    }
}
