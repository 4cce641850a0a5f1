package app.render;

public class ScroogeType implements EventType {
    @Override
    public String getName() {
        return "Скрудж";
    }

    @Override
    public Coords2D parseCoords(String message) {
        String[] parts = message.split("\\s+");
        int x = Integer.parseInt(parts[parts.length - 2]);
        int z = Integer.parseInt(parts[parts.length - 1]);
        return new Coords2D(x, z);
    }

    @Override
    public int getScanRange() {
        return 56;
    }

    @Override
    public boolean isEnabled(AutoWay module) {
        return module.scrooge.getValue();
    }
}
