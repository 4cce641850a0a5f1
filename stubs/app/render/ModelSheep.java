// Stand-in for the game's ModelSheep (host class missing from the first commit): the sheep wool model.
package app.render;

public class ModelSheep extends ModelBase {
}
