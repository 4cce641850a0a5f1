// Stand-in for the path-finding bot's player context (a library no registry serves).
package baritone.api.utils;

public interface IPlayerContext {
    Object player();

    Object world();
}
