// Stand-in for the game's GameState (host class missing from the first commit).
package app.render;

import java.util.ArrayList;
import java.util.List;

/** The statistics registry. */
public class GameState {
    public static final List<RegisteredGoal> ACTIONS = new ArrayList<>();
    public static final RegisteredGoal PLAY_TIME = stat("play_time");
    public static final RegisteredGoal TIME_SINCE_DEATH = stat("time_since_death");
    public static final RegisteredGoal SNEAK_TIME = stat("sneak_time");
    public static final RegisteredGoal DEATHS = stat("deaths");
    public static final RegisteredGoal DISCONNECTED = stat("disconnected");
    public static final RegisteredGoal JUMP = stat("jump");
    public static final RegisteredGoal DROP = stat("drop");
    public static final RegisteredGoal DAMAGE_DEALT = stat("damage_dealt");
    public static final RegisteredGoal DAMAGE_TAKEN = stat("damage_taken");
    public static final RegisteredGoal ANIMALS_BRED = stat("animals_bred");
    public static final RegisteredGoal WALK_DISTANCE = stat("walk_distance");
    public static final RegisteredGoal CROUCH_DISTANCE = stat("crouch_distance");
    public static final RegisteredGoal SPRINT_DISTANCE = stat("sprint_distance");
    public static final RegisteredGoal SWIM_DISTANCE = stat("swim_distance");
    public static final RegisteredGoal DIVE_DISTANCE = stat("dive_distance");
    public static final RegisteredGoal CLIMB_DISTANCE = stat("climb_distance");
    public static final RegisteredGoal FALL_DISTANCE = stat("fall_distance");
    public static final RegisteredGoal FLY_DISTANCE = stat("fly_distance");
    public static final RegisteredGoal AVIATE_DISTANCE = stat("aviate_distance");
    public static final RegisteredGoal MINECART_DISTANCE = stat("minecart_distance");
    public static final RegisteredGoal BOAT_DISTANCE = stat("boat_distance");
    public static final RegisteredGoal PIG_DISTANCE = stat("pig_distance");
    public static final RegisteredGoal HORSE_DISTANCE = stat("horse_distance");
    public static final RegisteredGoal CRAFTING_TABLE_INTERACTION = stat("crafting_table_interaction");
    public static final RegisteredGoal BEACON_INTERACTION = stat("beacon_interaction");

    private static RegisteredGoal stat(String id) {
        return new RegisteredGoal(id, null);
    }

    public static RegisteredGoal getObjectUseStats(Item item) {
        return null;
    }

    public static RegisteredGoal getDropStat(Item item) {
        return null;
    }

    public static RegisteredGoal getBlockStat(Block block) {
        return null;
    }
}
