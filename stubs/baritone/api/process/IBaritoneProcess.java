// Stand-in for the path-finding bot's process interface (a library no registry serves).
package baritone.api.process;

public interface IBaritoneProcess {
    boolean isActive();
}
