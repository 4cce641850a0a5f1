// Stand-in for the game's CommandLogic (host class missing from the first commit).
package app.render;

public class CommandLogic {
}
