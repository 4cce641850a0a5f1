// Stand-in for the game's Particle (host class missing from the first commit): the base of particles.
package app.render;

public class Particle {
    public static double interpPosX;
    public static double interpPosY;
    public static double interpPosZ;
    protected World world;
    protected double prevPosX;
    protected double prevPosY;
    protected double prevPosZ;
    protected double posX;
    protected double posY;
    protected double posZ;
    protected double motionX;
    protected double motionY;
    protected double motionZ;
    protected float red = 1.0F;
    protected float green = 1.0F;
    protected float blue = 1.0F;
    protected float gravity;
    protected int maxAge;
    protected TextureAtlasSprite sprite;

    protected Particle(World world, double x, double y, double z, double motionX, double motionY, double motionZ) {
        this.world = world;
        this.prevPosX = this.posX = x;
        this.prevPosY = this.posY = y;
        this.prevPosZ = this.posZ = z;
        this.motionX = motionX;
        this.motionY = motionY;
        this.motionZ = motionZ;
    }

    public void setSprite(TextureAtlasSprite sprite) {
        this.sprite = sprite;
    }

    public int getFxLayer() {
        return 0;
    }

    public int getBrightness(float partialTicks) {
        return 0xF000F0;
    }

    public void render(BufferBuilder buffer, Entity entity, float partialTicks, float rotX, float rotY, float rotZ, float rotYZ, float rotXY) {
    }
}
