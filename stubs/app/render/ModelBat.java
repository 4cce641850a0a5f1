// Stand-in for the game's ModelBat (host class missing from the first commit): the bat model.
package app.render;

public class ModelBat extends ModelBase {
}
