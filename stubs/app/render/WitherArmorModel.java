// Stand-in for the game's WitherArmorModel (host class missing from the first commit): the wither armour overlay model.
package app.render;

public class WitherArmorModel extends ModelBase {
    public WitherArmorModel(float scale) {
    }
}
