// Stand-in for the game's PhaseType (host class missing from the first commit).
package app.render;

import java.util.function.Function;

public class PhaseType<T extends AttackPhase> {
    public static final PhaseType<DragonHoverPhase> HOVER = new PhaseType<>(DragonHoverPhase::new);
    public static final PhaseType<DragonScanPhase> SCANNING = new PhaseType<>(DragonScanPhase::new);
    public static final PhaseType<DragonBreathPhase> BREATH_ATTACK = new PhaseType<>(DragonBreathPhase::new);
    public static final PhaseType<DragonStrafePhase> STRAFE_PLAYER = new PhaseType<>(DragonStrafePhase::new);
    public static final PhaseType<ChargingPlayer> CHARGING_PLAYER = new PhaseType<>(ChargingPlayer::new);
    public static final PhaseType<AttackPhase> HOLDING_PATTERN = new PhaseType<>(null);
    public static final PhaseType<AttackPhase> LANDING = new PhaseType<>(null);
    private final Function<EnderDragon, T> factory;

    private PhaseType(Function<EnderDragon, T> factory) {
        this.factory = factory;
    }

    public T createPhase(EnderDragon dragon) {
        return this.factory == null ? null : this.factory.apply(dragon);
    }

    public static class ChargingPlayer extends AbstractAttackPhase {
        private Vec3d targetPos;

        public ChargingPlayer(EnderDragon boss) {
            super(boss);
        }

        public void setTargetPos(Vec3d targetPos) {
            this.targetPos = targetPos;
        }

        @Override
        public Vec3d getTargetPos() {
            return this.targetPos;
        }

        @Override
        public PhaseType<ChargingPlayer> getPhaseType() {
            return CHARGING_PLAYER;
        }
    }
}
