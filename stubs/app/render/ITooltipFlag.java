// Stand-in for the game's ITooltipFlag, whether tooltips show advanced details (host class missing from the first commit).
package app.render;

public interface ITooltipFlag {
    boolean isAdvanced();
}
