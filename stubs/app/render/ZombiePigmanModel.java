// Stand-in for the game's ZombiePigmanModel (host class missing from the first commit): the zombie pigman model.
package app.render;

public class ZombiePigmanModel extends ModelBase {
}
