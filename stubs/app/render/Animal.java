// Stand-in for the game's armor stand entity (host class missing from the first commit).
package app.render;

public class Animal extends LivingEntity {
    private final Pose headRotation = new Pose();
    private final Pose bodyRotation = new Pose();
    private final Pose leftArmRotation = new Pose();
    private final Pose rightArmRotation = new Pose();
    private final Pose leftLegRotation = new Pose();
    private final Pose rightLegRotation = new Pose();

    public Animal(World world) {
        super(world);
    }

    public boolean Lj() {
        return false;
    }

    public boolean Lk() {
        return false;
    }

    public Pose Lm() {
        return this.headRotation;
    }

    public Pose Ln() {
        return this.bodyRotation;
    }

    public Pose Lo() {
        return this.leftArmRotation;
    }

    public Pose Lp() {
        return this.rightArmRotation;
    }

    public Pose Lq() {
        return this.leftLegRotation;
    }

    public Pose Lr() {
        return this.rightLegRotation;
    }

    public boolean isSitting() {
        return false;
    }

    public static class Pose {
        public float x;
        public float y;
        public float z;

        public float j() {
            return this.x;
        }

        public float k() {
            return this.y;
        }

        public float l() {
            return this.z;
        }
    }
}
