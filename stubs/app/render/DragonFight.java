// Stand-in for the game's DragonFight, the state of the ender dragon fight (host class missing from the first commit).
package app.render;

public class DragonFight {
    private DragonPhase phase;

    public void setPhase(DragonPhase phase) {
        this.phase = phase;
    }

    public void finishFight() {
        this.phase = null;
    }

    public void tryRespawn() {
    }

    public void onCrystalDestroyed(CrystalEntity crystal, DamageSource source) {
    }
}
