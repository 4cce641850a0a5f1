// Stand-in for the game's CreeperArmorModel (host class missing from the first commit): the creeper charge overlay model.
package app.render;

public class CreeperArmorModel extends ModelBase {
    public CreeperArmorModel(float scale) {
    }
}
