package app.render;

public class ScroogeGroup extends DropGroup {
    @Override
    public String getName() {
        return "Скрудж";
    }

    @Override
    public DropType[] getDropTypes() {
        return new DropType[]{
                DropType.FIFTEEN_HALF
        };
    }

    @Override
    public boolean isEnabled(RWHelper module) {
        return module.scrooge.getValue();
    }
}
