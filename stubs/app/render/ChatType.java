// Stand-in for the game's chat message position (host class missing from the first commit).
package app.render;

public enum ChatType {
    CHAT, SYSTEM
}
