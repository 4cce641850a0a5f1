// Stand-in for the game's SheepBodyModel (host class missing from the first commit): the sheep body model.
package app.render;

public class SheepBodyModel extends ModelBase {
}
