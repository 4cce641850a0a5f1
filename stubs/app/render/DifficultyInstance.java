// Stand-in for the game's DifficultyInstance, the local difficulty of a position (host class missing from the first commit).
package app.render;

public class DifficultyInstance {
    private final Difficulty worldDifficulty;
    private final float additionalDifficulty;

    public DifficultyInstance(Difficulty worldDifficulty, long worldTime, long chunkInhabitedTime, float moonPhaseFactor) {
        this.worldDifficulty = worldDifficulty;
        this.additionalDifficulty = worldDifficulty == Difficulty.PEACEFUL ? 0.0F : (float) worldDifficulty.getId() * 0.75F;
    }

    public float getAdditionalDifficulty() {
        return this.additionalDifficulty;
    }

    public float getClampedDifficulty() {
        return this.additionalDifficulty < 2.0F ? 0.0F : (this.additionalDifficulty > 4.0F ? 1.0F : (this.additionalDifficulty - 2.0F) / 2.0F);
    }
}
