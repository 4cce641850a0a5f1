// Stand-in for the game's VariableAccessor (host enum missing from the first commit): a model part property that model
// expressions read and write.
package app.render;

public enum VariableAccessor {
    ROTATION_POINT_X("tx"),
    ROTATION_POINT_Y("ty"),
    ROTATION_POINT_Z("tz"),
    ANGLE_X("rx"),
    ANGLE_Y("ry"),
    ANGLE_Z("rz");

    private final String name;

    VariableAccessor(String name) {
        this.name = name;
    }

    public static VariableAccessor fromName(String name) {
        for (VariableAccessor accessor : values()) {
            if (accessor.name.equals(name)) {
                return accessor;
            }
        }
        return null;
    }

    public float get(ModelPart part) {
        switch (this) {
            case ROTATION_POINT_X: return part.rotationPointX;
            case ROTATION_POINT_Y: return part.rotationPointY;
            case ROTATION_POINT_Z: return part.rotationPointZ;
            case ANGLE_X: return part.rotateAngleX;
            case ANGLE_Y: return part.rotateAngleY;
            default: return part.rotateAngleZ;
        }
    }

    public void set(ModelPart part, float value) {
        switch (this) {
            case ROTATION_POINT_X: part.rotationPointX = value; break;
            case ROTATION_POINT_Y: part.rotationPointY = value; break;
            case ROTATION_POINT_Z: part.rotationPointZ = value; break;
            case ANGLE_X: part.rotateAngleX = value; break;
            case ANGLE_Y: part.rotateAngleY = value; break;
            default: part.rotateAngleZ = value;
        }
    }
}
