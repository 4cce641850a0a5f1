// Stand-in for the game's EnumParticleTypes (host enum missing from the first commit): the particle kinds.
package app.render;

public enum EnumParticleTypes {
    BLOCK_CRACK,
    CRIT,
    CRIT_MAGIC,
    DAMAGE_INDICATOR,
    DRAGON_BREATH,
    ENCHANTMENT_TABLE,
    END_ROD,
    EXPLOSION_LARGE,
    EXPLOSION_NORMAL,
    FLAME,
    HEART,
    PORTAL,
    REDSTONE,
    SMOKE_NORMAL,
    SNOWBALL,
    SNOW_SHOVEL,
    SPELL_MOB,
    SPIT,
    SWEEP_ATTACK,
    WATER_BUBBLE,
    WATER_SPLASH
}
