package app.render;

public class TalismanGroup extends DropGroup {
    @Override
    public String getName() {
        return "Талисман";
    }

    @Override
    public DropType[] getDropTypes() {
        return new DropType[] {
                DropType.NINETEEN_HALF
        };
    }

    @Override
    public boolean isEnabled(RWHelper module) {
        return module.talisman.getValue();
    }
}
