// Stand-in for the game's SheepEntity (host class missing from the first commit).
package app.render;

public abstract class SheepEntity extends BreedingAnimal {
    public SheepEntity(World world) {
        super(world);
    }

    public static float[] getDyeRgb(EnumDyeColor color) {
        return new float[] {1.0F, 1.0F, 1.0F};
    }

    private EnumDyeColor fleeceColor = EnumDyeColor.WHITE;

    public EnumDyeColor getFleeceColor() {
        return this.fleeceColor;
    }

    public void setFleeceColor(EnumDyeColor color) {
        this.fleeceColor = color;
    }

    public boolean isSheared() {
        return false;
    }
}
