// Stand-in for the game's CriteriaTriggers (host class missing from the first commit).
package app.render;

public class CriteriaTriggers {
    public static final BredAnimalsTrigger BRED_ANIMALS = new BredAnimalsTrigger();
    public static final KilledEntityTrigger PLAYER_KILLED_ENTITY = new KilledEntityTrigger(new ResourceLocation("player_killed_entity"));
    public static final ChangedDimensionTrigger CHANGED_DIMENSION = new ChangedDimensionTrigger();
    public static final NetherTravelTrigger ENTERED_NETHER = new NetherTravelTrigger();
    public static final Trigger summonedGolem = new Trigger();
    public static final Trigger PLACED_BLOCK = new Trigger();
    public static final Trigger USED_ENDER_EYE = new Trigger();
    public static final Trigger TAME_ANIMAL = new Trigger();
    public static final Trigger curedZombieVillager = new Trigger();

    /** Stands in for the trigger types that the first commit lacks. */
    public static class Trigger {
        public void trigger(ServerPlayerEntity player, Object... args) {
        }
    }
}
