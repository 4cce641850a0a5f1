package app.render;

public class SecretTraderGroup extends DropGroup {
    @Override
    public String getName() {
        return "Тайный торговец";
    }

    @Override
    public DropType[] getDropTypes() {
        return new DropType[]{
                DropType.FOUR, DropType.FIVE, DropType.EIGHT,
                DropType.ELEVEN, DropType.FOURTEEN, DropType.SEVENTEEN,
                DropType.TWENTY, DropType.TWENTY_THREE
        };
    }

    @Override
    public boolean isEnabled(RWHelper module) {
        return module.secretTrader.getValue();
    }
}
