// Stand-in for the game's ZombieVillagerModel (host class missing from the first commit): the zombie villager model.
package app.render;

public class ZombieVillagerModel extends ModelBase {
}
