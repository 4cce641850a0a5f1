package app.render;

public class AirDropGroup extends DropGroup {
    @Override
    public String getName() {
        return "Аир дроп";
    }

    @Override
    public DropType[] getDropTypes() {
        return new DropType[]{
                DropType.NINE, DropType.ELEVEN, DropType.THIRTEEN, DropType.FIFTEEN,
                DropType.SEVENTEEN, DropType.NINETEEN, DropType.TWENTY_ONE, DropType.TWENTY_THREE, DropType.ONE
        };
    }

    @Override
    public boolean isEnabled(RWHelper module) {
        return module.airDrop.getValue();
    }
}
