// Stand-in for the game's ModelPart (host class missing from the first commit): one part of an entity model.
package app.render;

import java.util.ArrayList;
import java.util.List;
import org.lwjgl.opengl.GL11;

public class ModelPart {
    public float rotationPointX;
    public float rotationPointY;
    public float rotationPointZ;
    public float rotateAngleX;
    public float rotateAngleY;
    public float rotateAngleZ;
    public boolean mirror;
    public boolean showModel = true;
    public float textureWidth = 64.0F;
    public float textureHeight = 32.0F;
    private int textureOffsetX;
    private int textureOffsetY;
    private String id;
    public final List<Box> boxes = new ArrayList<>();
    public List<ModelPart> childModels;

    public ModelPart(ModelBase model) {
        model.boxList.add(this);
        this.setTextureSize(model.textureWidth, model.textureHeight);
    }

    public ModelPart(ModelBase model, int texOffX, int texOffY) {
        this(model);
        this.setTextureOffset(texOffX, texOffY);
    }

    public ModelPart setTextureOffset(int x, int y) {
        this.textureOffsetX = x;
        this.textureOffsetY = y;
        return this;
    }

    public ModelPart setTextureSize(int width, int height) {
        this.textureWidth = (float)width;
        this.textureHeight = (float)height;
        return this;
    }

    public ModelPart addBox(float x, float y, float z, int width, int height, int depth) {
        return this.addBox(x, y, z, width, height, depth, 0.0F);
    }

    public ModelPart addBox(float x, float y, float z, int width, int height, int depth, float scale) {
        this.boxes.add(new Box(this.textureOffsetX, this.textureOffsetY, x, y, z, width, height, depth, scale, this.mirror));
        return this;
    }

    public void setRotationPoint(float x, float y, float z) {
        this.rotationPointX = x;
        this.rotationPointY = y;
        this.rotationPointZ = z;
    }

    public void addChild(ModelPart child) {
        if (this.childModels == null) {
            this.childModels = new ArrayList<>();
        }
        this.childModels.add(child);
    }

    public String getId() {
        return this.id;
    }

    public ModelPart getDescendant(String name) {
        if (name == null || this.childModels == null) {
            return null;
        }
        for (ModelPart child : this.childModels) {
            if (name.equals(child.getId())) {
                return child;
            }
            ModelPart found = child.getDescendant(name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public void render(float scale) {
        if (!this.showModel) {
            return;
        }
        GL11.glPushMatrix();
        this.postRender(scale);
        for (Box box : this.boxes) {
            box.draw(scale, this.textureWidth, this.textureHeight);
        }
        if (this.childModels != null) {
            for (ModelPart child : this.childModels) {
                child.render(scale);
            }
        }
        GL11.glPopMatrix();
    }

    public void postRender(float scale) {
        GL11.glTranslatef(this.rotationPointX * scale, this.rotationPointY * scale, this.rotationPointZ * scale);
        GL11.glRotatef(this.rotateAngleZ * (180.0F / (float)Math.PI), 0.0F, 0.0F, 1.0F);
        GL11.glRotatef(this.rotateAngleY * (180.0F / (float)Math.PI), 0.0F, 1.0F, 0.0F);
        GL11.glRotatef(this.rotateAngleX * (180.0F / (float)Math.PI), 1.0F, 0.0F, 0.0F);
    }

    public static class Box {
        public final int textureOffsetX;
        public final int textureOffsetY;
        public final float x;
        public final float y;
        public final float z;
        public final int width;
        public final int height;
        public final int depth;
        public final float scale;
        public final boolean mirror;

        public Box(int textureOffsetX, int textureOffsetY, float x, float y, float z, int width, int height, int depth, float scale, boolean mirror) {
            this.textureOffsetX = textureOffsetX;
            this.textureOffsetY = textureOffsetY;
            this.x = x;
            this.y = y;
            this.z = z;
            this.width = width;
            this.height = height;
            this.depth = depth;
            this.scale = scale;
            this.mirror = mirror;
        }

        /** Draws the six faces, each with its piece of the texture as the box is unfolded onto it. */
        public void draw(float scale, float textureWidth, float textureHeight) {
            float x0 = (this.x - this.scale) * scale, x1 = (this.x + this.width + this.scale) * scale;
            float y0 = (this.y - this.scale) * scale, y1 = (this.y + this.height + this.scale) * scale;
            float z0 = (this.z - this.scale) * scale, z1 = (this.z + this.depth + this.scale) * scale;
            int u = this.textureOffsetX, v = this.textureOffsetY, w = this.width, h = this.height, d = this.depth;
            GL11.glBegin(GL11.GL_QUADS);
            face(0, -1, 0, u + d, v, w, d, textureWidth, textureHeight, x0, y0, z0, x1, y0, z0, x1, y0, z1, x0, y0, z1);
            face(0, 1, 0, u + d + w, v, w, d, textureWidth, textureHeight, x0, y1, z1, x1, y1, z1, x1, y1, z0, x0, y1, z0);
            face(1, 0, 0, u, v + d, d, h, textureWidth, textureHeight, x1, y0, z0, x1, y0, z1, x1, y1, z1, x1, y1, z0);
            face(0, 0, -1, u + d, v + d, w, h, textureWidth, textureHeight, x0, y0, z0, x1, y0, z0, x1, y1, z0, x0, y1, z0);
            face(-1, 0, 0, u + d + w, v + d, d, h, textureWidth, textureHeight, x0, y0, z1, x0, y0, z0, x0, y1, z0, x0, y1, z1);
            face(0, 0, 1, u + d + w + d, v + d, w, h, textureWidth, textureHeight, x1, y0, z1, x0, y0, z1, x0, y1, z1, x1, y1, z1);
            GL11.glEnd();
        }

        /** One face: its normal, its texture rectangle and its corners, from the rectangle's top left round. */
        private static void face(float nx, float ny, float nz, int u, int v, int uw, int vh, float textureWidth, float textureHeight, float... corners) {
            GL11.glNormal3f(nx, ny, nz);
            float[] us = {u, u + uw, u + uw, u};
            float[] vs = {v, v, v + vh, v + vh};
            for (int i = 0; i < 4; ++i) {
                GL11.glTexCoord2f(us[i] / textureWidth, vs[i] / textureHeight);
                GL11.glVertex3f(corners[i * 3], corners[i * 3 + 1], corners[i * 3 + 2]);
            }
        }
    }
}
