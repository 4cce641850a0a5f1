// Stand-in for the game's EnderDragon (host class missing from the first commit).
package app.render;

import java.util.HashMap;
import java.util.Map;

public abstract class EnderDragon extends MobEntity {
    private final PhaseManager phaseManager = new PhaseManager(this);
    public BossPart body;
    public int deathTicks;
    public float yawSpeed;

    public EnderDragon(World world) {
        super(world);
    }

    public PhaseManager getPhaseManager() {
        return this.phaseManager;
    }

    public FightManager getFightManager() {
        return null;
    }

    public Vec3d getVectorForRotation(float partialTicks) {
        return this.getLook(partialTicks);
    }

    public Path findPath(int startIndex, int finishIndex, PathPoint andThen) {
        return null;
    }

    public int getCurrentPathIndex() {
        return 0;
    }

    public int getNearestPathIndex(double x, double y, double z) {
        return 0;
    }

    public static class PhaseManager {
        private final EnderDragon dragon;
        private final Map<PhaseType<?>, AttackPhase> phases = new HashMap<>();
        private PhaseType<?> phaseType;

        public PhaseManager(EnderDragon dragon) {
            this.dragon = dragon;
        }

        public void setPhase(PhaseType<?> phaseType) {
            this.phaseType = phaseType;
        }

        @SuppressWarnings("unchecked")
        public <T extends AttackPhase> T getPhase(PhaseType<T> type) {
            return (T) this.phases.computeIfAbsent(type, t -> t.createPhase(this.dragon));
        }
    }

    public static class FightManager {
        public int getNumAliveCrystals() {
            return 0;
        }
    }
}
