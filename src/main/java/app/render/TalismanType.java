package app.render;

public class TalismanType implements EventType {
    @Override
    public String getName() {
        return "Талисман";
    }

    @Override
    public Coords2D parseCoords(String message) {
        String[] parts = message.split(" ");
        int x = Integer.parseInt(parts[1]),
            z = Integer.parseInt(parts[2]);
        return new Coords2D(x,z);
    }

    @Override
    public int getScanRange() {
        return 72;
    }

    @Override
    public boolean isEnabled(AutoWay module) {
        return module.talisman.getValue();
    }
}
