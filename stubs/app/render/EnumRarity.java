// Stand-in for the game's EnumRarity, an item's rarity (host class missing from the first commit).
package app.render;

public enum EnumRarity {
    COMMON,
    UNCOMMON,
    RARE,
    EPIC
}
