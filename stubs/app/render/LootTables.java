// Stand-in for the game's LootTables (host class missing from the first commit).
package app.render;

public class LootTables {
    public static final ResourceLocation FORAGING_ANIMAL = entity("foraging_animal");
    public static final ResourceLocation WOLF = entity("wolf");
    public static final ResourceLocation SPELLCASTER = entity("spellcaster");
    public static final ResourceLocation GIANT = entity("giant");
    public static final ResourceLocation ZOMBIE = entity("zombie");
    public static final ResourceLocation CARRYING_TELEPORTER = entity("carrying_teleporter");
    public static final ResourceLocation PIG = entity("pig");
    public static final ResourceLocation ZOMBIE_VILLAGER = entity("zombie_villager");
    public static final ResourceLocation SUMMONED_ARTHROPOD = entity("summoned_arthropod");
    public static final ResourceLocation SQUID = entity("squid");
    public static final ResourceLocation ENTITIES_POLAR_BEAR = entity("polar_bear");
    public static final ResourceLocation ENTITIES_ZOMBIE_PIGMAN = entity("zombie_pigman");
    public static final ResourceLocation ENTITIES_MAGMA_CUBE = entity("magma_cube");
    public static final ResourceLocation ENTITIES_SLIME = entity("slime");
    public static final ResourceLocation ENTITIES_IRON_GOLEM = entity("iron_golem");

    private static ResourceLocation entity(String name) {
        return new ResourceLocation("entities/" + name);
    }
}
