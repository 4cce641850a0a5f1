// Stand-in for the game's skeleton-trap horse, as SummonMinionsGoal drives it (host class missing from the first commit).
package app.render;

public class EvokerEntity extends AbstractHorse {
    private int spellTicks;
    private boolean casting;

    public EvokerEntity(World world) {
        super(world);
    }

    public void setSpellTicks(int spellTicks) {
        this.spellTicks = spellTicks;
    }

    public void setCasting(boolean casting) {
        this.casting = casting;
    }
}
