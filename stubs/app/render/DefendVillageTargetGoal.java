// Stand-in for the game's DefendVillageTargetGoal (host class missing from the first commit).
package app.render;

public class DefendVillageTargetGoal extends TargetGoal {
    public DefendVillageTargetGoal(GuardGolem golem) {
        super(golem, false, true);
    }
}
