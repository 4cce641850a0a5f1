// Stand-in for the game's WorldSettings, the settings a world is opened with (host class missing from the first commit).
package app.render;

public class WorldSettings {
}
