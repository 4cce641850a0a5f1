/*
 * Builds a still, white, gravity-free particle that draws an item's particle icon as a
 * camera-facing quad. It also holds a factory that creates one from the item of
 * Blocks.SPRITE_BLOCK. Rendering interpolates the position between ticks, makes it relative to the
 * camera and emits four textured, lit vertices.
 */
package app.render;

public class SpriteParticle extends Particle {
    protected SpriteParticle(World worldIn, double posXIn, double posYIn, double posZIn, Item an) {
        // Zero speed goes to the superclass and motion is zeroed again below, so the particle
        // stays in place for its maxAge of 80 with no gravity.
        super(worldIn, posXIn, posYIn, posZIn, 0.0D, 0.0D, 0.0D);
        // The sprite is the particle icon of the given item's model, and its UV bounds are read
        // back in render.
        this.setSprite(Minecraft2.getInstance().getItemRenderer().getItemModelMesher().getParticleIcon(an));
        this.red = 1.0F;
        this.green = 1.0F;
        this.blue = 1.0F;
        this.motionX = 0.0D;
        this.motionY = 0.0D;
        this.motionZ = 0.0D;
        this.gravity = 0.0F;
        this.maxAge = 80;
    }

    @Override
    public int getFxLayer() {
        return 1;
    }

    @Override
    public void render(BufferBuilder bufferBuilderIn, Entity entityIn, float partialTicks, float rotX, float rotY, float rotZ, float rotYZ, float rotXY) {
        float f0 = this.sprite.getMinU();
        float f1 = this.sprite.getMaxU();
        float f2 = this.sprite.getMinV();
        float f3 = this.sprite.getMaxV();
        float f4 = 0.5F;


        // Position blended between the last tick and this one, then made camera-relative. For
        // example, prevPosX 10, posX 11 and partialTicks 0.25 give 10.25 minus interpPosX.
        float f10 = (float) (this.prevPosX + (this.posX - this.prevPosX) * (double) partialTicks - interpPosX);
        float f11 = (float) (this.prevPosY + (this.posY - this.prevPosY) * (double) partialTicks - interpPosY);
        float f12 = (float) (this.prevPosZ + (this.posZ - this.prevPosZ) * (double) partialTicks - interpPosZ);
        int i = this.getBrightness(partialTicks);
        // The packed brightness is split into its high 16 bits (j) and low 16 bits (k), which
        // become the two lightmap coordinates.
        int j = i >> 16 & '\uffff';
        int k = i & '\uffff';
        // Each corner moves the centre by half of the rotation vectors, so the quad lies across
        // the view plane; the UVs walk the sprite's max/min corners in matching order.
        bufferBuilderIn.pos((double) (f10 - rotX * 0.5F - rotYZ * 0.5F), (double) (f11 - rotY * 0.5F), (double) (f12 - rotZ * 0.5F - rotXY * 0.5F)).tex(f1, f3).color(this.red, this.green, this.blue, 1.0F).lightmap(j, k).endVertex();
        bufferBuilderIn.pos((double) (f10 - rotX * 0.5F + rotYZ * 0.5F), (double) (f11 + rotY * 0.5F), (double) (f12 - rotZ * 0.5F + rotXY * 0.5F)).tex(f1, f2).color(this.red, this.green, this.blue, 1.0F).lightmap(j, k).endVertex();
        bufferBuilderIn.pos((double) (f10 + rotX * 0.5F + rotYZ * 0.5F), (double) (f11 + rotY * 0.5F), (double) (f12 + rotZ * 0.5F + rotXY * 0.5F)).tex(f0, f2).color(this.red, this.green, this.blue, 1.0F).lightmap(j, k).endVertex();
        bufferBuilderIn.pos((double) (f10 + rotX * 0.5F - rotYZ * 0.5F), (double) (f11 - rotY * 0.5F), (double) (f12 + rotZ * 0.5F - rotXY * 0.5F)).tex(f0, f3).color(this.red, this.green, this.blue, 1.0F).lightmap(j, k).endVertex();
    }

    public static class QuadParticleFactory implements ParticleFactory {
        @Override
        public Particle createParticle(int particleID, World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn, int... parameters) {
            return new SpriteParticle(worldIn, xCoordIn, yCoordIn, zCoordIn, Item.getItemFromBlock(Blocks.SPRITE_BLOCK));
        }
    }
}
