// Stand-in for the game's BookModel (host class missing from the first commit): the enchanting-table book model.
package app.render;

public class BookModel extends ModelBase {
}
