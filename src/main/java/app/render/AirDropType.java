package app.render;

public class AirDropType implements EventType{
    @Override
    public String getName() {
        return "Аир дроп";
    }

    @Override
    public Coords2D parseCoords(String message) {
        int startX = message.indexOf("x:") + 2;
        int endX = message.indexOf("z:");
        int x = Integer.parseInt(message.substring(startX, endX).trim());

        int startZ = endX + 2;
        int z = Integer.parseInt(message.substring(startZ).trim());

        return new Coords2D(x, z);
    }

    @Override
    public int getScanRange() {
        return 64;
    }

    @Override
    public boolean isEnabled(AutoWay module) {
        return module.airDrop.getValue();
    }
}
