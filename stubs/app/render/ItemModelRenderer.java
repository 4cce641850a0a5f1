// Stand-in for the game's ItemModelRenderer (host class missing from the first commit): the item renderer. In the GUI it draws an item's texture, its count and its wear; in the world a blank placeholder of the model's shape.
package app.render;

import org.lwjgl.opengl.GL11;

public class ItemModelRenderer {
    private final ItemModelMesher itemModelMesher = new ItemModelMesher();
    public float zLevel;
    private boolean guiRendering;
    private boolean glint = true;

    public ItemModelMesher getItemModelMesher() {
        return this.itemModelMesher;
    }

    public IBakedModelWrapper getOverriddenModel(ItemStack stack, IBakedModelWrapper model) {
        return model;
    }

    public void setGuiRendering(boolean guiRendering) {
        this.guiRendering = guiRendering;
    }

    public void setGlint(boolean glint) {
        this.glint = glint;
    }

    /** The model at the origin, a blank placeholder: a cube for a 3D (block) model, else a flat square, a unit across. */
    public void renderItem(ItemStack stack, IBakedModelWrapper model) {
        if (stack.isEmpty()) {
            return;
        }
        boolean lit = GL11.glIsEnabled(GL11.GL_LIGHTING);
        GlState.disableLighting();
        GlState.disableTexture2D();
        if (model.isGui3d()) {
            RenderGlobal.drawBox(new AxisAlignedBB(-0.5D, -0.5D, -0.5D, 0.5D, 0.5D, 0.5D), 0.8F, 0.8F, 0.8F, 1.0F);
        } else {
            RenderGlobal.drawBox(new AxisAlignedBB(-0.25D, -0.25D, -0.03D, 0.25D, 0.25D, 0.03D), 0.95F, 0.95F, 0.95F, 1.0F);
        }
        GlState.enableTexture2D();
        if (lit) {
            GlState.enableLighting();
        }
    }

    public void renderItem(ItemStack stack, int color, int offset) {
    }

    public void renderItem(Entity entity, ItemStack stack, int x, int y) {
    }

    public void renderItem(LivingEntity entity, ItemStack stack, ItemCameraTransforms.TransformType transform) {
    }

    public void renderItem(LivingEntity entity, ItemStack stack, ItemCameraTransforms.TransformType transform, boolean leftHanded) {
    }

    /** The item's texture over 16x16 at x, y (a blank placeholder where its art is missing). */
    public void renderItemIntoGui(ItemStack stack, int x, int y) {
        if (stack == null || stack.isEmpty()) {
            return;
        }
        ResourceLocation name = Item.REGISTRY.getName(stack.getItem());
        if (name == null) {
            return;
        }
        Minecraft2.getInstance().getTextureManager().bindTexture(new ResourceLocation(name.getNamespace(), "textures/items/" + name.getPath() + ".png"));
        boolean lit = GL11.glIsEnabled(GL11.GL_LIGHTING);
        GlState.disableLighting();
        GlState.enableTexture2D();
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2f(0.0F, 0.0F);
        GL11.glVertex3f(x, y, this.zLevel);
        GL11.glTexCoord2f(0.0F, 1.0F);
        GL11.glVertex3f(x, y + 16, this.zLevel);
        GL11.glTexCoord2f(1.0F, 1.0F);
        GL11.glVertex3f(x + 16, y + 16, this.zLevel);
        GL11.glTexCoord2f(1.0F, 0.0F);
        GL11.glVertex3f(x + 16, y, this.zLevel);
        GL11.glEnd();
        if (lit) {
            GlState.enableLighting();
        }
    }

    public void renderItemIntoGui(ItemStack stack, int x, int y, int color) {
    }

    public void renderItemOverlays(ColorFontRenderer font, ItemStack stack, int x, int y) {
    }

    public void renderItemOverlays(ColorFontRenderer font, ItemStack stack, boolean leftSide, int x, int y, int color) {
    }

    /** The count (or the text) at the slot's bottom right, and a bar of what is left of a worn item. */
    public void renderItemOverlayIntoGUI(ColorFontRenderer font, ItemStack stack, int x, int y, String text) {
        if (stack == null || stack.isEmpty()) {
            return;
        }
        GlState.disableLighting();
        GlState.disableDepth();
        if (stack.isItemDamaged()) {
            float left = 1.0F - (float)stack.getItemDamage() / (float)stack.getMaxDamage();
            int width = Math.round(13.0F * left);
            int color = java.awt.Color.HSBtoRGB(left / 3.0F, 1.0F, 1.0F);
            Drawing.drawRect(x + 2, y + 13, 13, 2, 0xFF000000);
            Drawing.drawRect(x + 2, y + 13, width, 1, 0xFF000000 | color);
        }
        String count = text != null ? text : stack.getCount() != 1 ? String.valueOf(stack.getCount()) : null;
        if (count != null && font != null) {
            font.drawString(count, x + 17 - font.getStringWidth(count), y + 9, -1);
        }
        GlState.enableTexture2D();
        GlState.enableDepth();
    }

    public void renderItemOverlay(Entity entity, ItemStack stack, int x, int y, String text) {
        this.renderItemOverlayIntoGUI(Minecraft2.getInstance().fontRenderer, stack, x, y, text);
    }

    public void renderItemOverlayText(String text, ColorFontRenderer font, ItemStack stack, int x, int y, boolean shadow, int color) {
    }
}
