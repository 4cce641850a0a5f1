/*
 * Static drawing helpers for the GUI, the HUD and world overlays, built on the shared vertex
 * buffer in ColorPickerPanel, immediate-mode GL and several shader programs. Some methods only
 * append vertices to ColorPickerPanel.buffer, so the caller must begin it with a matching vertex
 * format and upload it; others begin, upload and restore GL state themselves. Rounded, glowing,
 * outlined and noisy rectangles are drawn by setting colour and size uniforms on a shader and then
 * covering the shape with a quad a little larger than it. Blurred shadows are rendered once into a
 * white texture with a Gaussian filter, cached by size in textureCache, and tinted on each draw.
 * Colour ints throughout are packed ARGB, split apart by red, green, blue and alpha.
 */
package app.render;

import com.jhlabs.image.GaussianFilter;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.HashMap;

import org.lwjgl.opengl.GL11;

/**
 * Every member is static, so the shaders, frustum, texture cache and framebuffer are shared by all
 * callers, and every call must come from the thread that owns the GL context.
 */
public class Drawing implements Drawable {
	// Blurred shape textures, keyed by a hash of their padded size
	private static final HashMap<Integer, Integer> textureCache = new HashMap<>();
	/**
	 * Shared by isBoxVisible, which moves it to the current view entity before each test.
	 */
	private static final Frustum frustum = new Frustum();
	private static final ShaderProgram noiseShader = new ShaderProgram("celestial/shaders/noise.frag");
	private static final ShaderProgram glowShader = new ShaderProgram("glow_rect");
	private static final ShaderProgram outlineGradientShader = new ShaderProgram("outline_gradient_rect");
	private static final ShaderProgram outlineShader = new ShaderProgram("celestial/shaders/outline_rect.frag");
	private static final ShaderProgram coloredTextureShader = new ShaderProgram("colored_texture");
	/**
	 * Offscreen target shared by both drawFramebuffer variants; each call replaces it with
	 * whatever FramebufferUtils.recreate returns, so callers should not hold a reference across
	 * calls.
	 */
	public static Framebuffer framebuffer = new Framebuffer(1, 1, false);
	/**
	 * This deletes the cached textures and forgets their ids, so the next draw of each size uploads
	 * a fresh texture.
	 */
	public static void clearTextureCache() {
		// The emptiness check only skips the loop; clear runs after every id has been passed to
		// glDeleteTextures, so no id for a deleted texture stays in the map.
		if (!textureCache.isEmpty()) {
			for (int texId : textureCache.values()) {
				GL11.glDeleteTextures(texId);
			}
			textureCache.clear();
		}
	}
	
	/**
	 * Converts a GUI-unit rectangle into framebuffer pixels for Shaders.roundedRect and flips y so
	 * the origin is at the bottom of the display, as GL expects. With scale factor 2,
	 * displayHeight 1080, y 10 and height 20, location y is 1080 - 40 - 20 = 1020. Every caller
	 * runs init on the shader before this.
	 */
	private static void setRoundRectUniforms(float x, float y, float width, float height, float radius)
	{
		// A new Viewport is built on every call, so a change of GUI scale takes effect on the next
		// draw.
		Viewport sr = new Viewport(Minecraft2.getInstance());
		Shaders.roundedRect.setUniform("location", x * sr.getScaleFactor(), Minecraft2.getInstance().displayHeight
				- height * sr.getScaleFactor() - y * sr.getScaleFactor());
		Shaders.roundedRect.setUniform("rectSize", width * sr.getScaleFactor(), height * sr.getScaleFactor());
		Shaders.roundedRect.setUniform("radius", radius * sr.getScaleFactor());
	}
	
	/**
	 * Same conversion as setRoundRectUniforms but aimed at outlineShader; the caller passes the
	 * Viewport so drawOutlineRect can reuse its scale factor for the thickness.
	 */
	private static void setOutlineRectUniforms(float x, float y, float width, float height, float radius, Viewport sr)
	{
		outlineShader.setUniform("location", x * sr.getScaleFactor(),
				Minecraft2.getInstance().displayHeight - height * sr.getScaleFactor() - y * sr.getScaleFactor());
		outlineShader.setUniform("rectSize", width * sr.getScaleFactor(), height * sr.getScaleFactor());
		outlineShader.setUniform("radius", radius * sr.getScaleFactor());
	}
	/**
	 * Immediate-mode quad whose texture coordinates span 0..1, with (0,0) at (x, y) and (1,1) at
	 * (x + width, y + height); the shader methods below cover their shapes with it.
	 */
	public static void drawQuad(float x, float y, float width, float height)
	{
		GL11.glBegin(GL11.GL_QUADS);
		GL11.glTexCoord2f(0.0F, 0.0F);
		GL11.glVertex2f(x, y);
		GL11.glTexCoord2f(0.0F, 1.0F);
		GL11.glVertex2f(x, y + height);
		GL11.glTexCoord2f(1.0F, 1.0F);
		GL11.glVertex2f(x + width, y + height);
		GL11.glTexCoord2f(1.0F, 0.0F);
		GL11.glVertex2f(x + width, y);
		GL11.glEnd();
	}
	/**
	 * The order matters: the target is recreated and cleared, then bound so the runnable draws
	 * into it, then unbound before Glow.render reads its colour texture together with texture at
	 * the truncated x and y.
	 */
	public static void drawFramebuffer(int texture, float x, float y, boolean mipmap, Runnable runnable) {
		framebuffer = FramebufferUtils.recreate(framebuffer);
		framebuffer.clear();
		framebuffer.bind(true);
		runnable.run();
		framebuffer.unbind();
		Glow.render(texture, framebuffer.framebufferTexture, (int) x, (int) y, mipmap);
	}
	/**
	 * Same sequence as drawFramebuffer, with mipmapping always off.
	 */
	public static void drawFramebufferPlain(int texture, float x, float y, Runnable runnable) {
		framebuffer = FramebufferUtils.recreate(framebuffer);
		framebuffer.clear();
		framebuffer.bind(true);
		runnable.run();
		framebuffer.unbind();
		Glow.render(texture, framebuffer.framebufferTexture, (int) x, (int) y, false);
	}
	/**
	 * Multiplies each colour channel by brightness and floors it at zero, but only alpha is
	 * clamped. Brightness must keep r, g and b at or below 255, because argbColor shifts them
	 * without masking. For example, r 200 with brightness 0.5 gives 100.
	 */
	public static int scaleColorAlpha(int r, int g, int b, int a, float brightness) {
		return argbColor((int) Math.max(r * brightness, 0.0F), (int) Math.max(g * brightness, 0.0F),
				(int) Math.max(b * brightness, 0.0F), MathHelper.clamp(a, 0, 255));
	}
	/**
	 * c serves as all three colour channels and as alpha, so c 200 with brightness 0.5 gives grey
	 * 100 with alpha 200.
	 */
	public static int scaleColor(int c, float brightness) {
		return argbColor((int) Math.max(c * brightness, 0.0F), (int) Math.max(c * brightness, 0.0F),
				(int) Math.max(c * brightness, 0.0F), c);
	}
	/**
	 * Only alpha is clamped to 0..255; r, g and b are shifted unmasked and must already lie in
	 * 0..255, or they run into the neighbouring bytes.
	 */
	public static int argbColor(int r, int g, int b, int a) {
		return MathHelper.clamp(a, 0, 255) << 24 | r << 16 | g << 8 | b;
	}
	/**
	 * g fills red, green and blue, and b, clamped to 0..255, becomes alpha.
	 */
	public static int grayColor(int g, int b) {
		return MathHelper.clamp(b, 0, 255) << 24 | g << 16 | g << 8 | g;
	}
	public static void setColor(float r, float g, float b, float a) {
		GlState.color(r, g, b, a);
	}
	public static void setColorRgb(float r, float g, float b) {
		setColor(r, g, b, 1.0f);
	}
	/**
	 * Unpacks ARGB into 0..1 floats; 0x80FF0000 gives red 1, green 0, blue 0 and alpha 128/255,
	 * about 0.5.
	 */
	public static void setColorArgb(int c) {
		GlState.color((c >> 16 & 255) / 255.0f, (c >> 8 & 255) / 255.0f,
				(c & 255) / 255.0f, (c >> 24 & 255) / 255.0f);
	}
	/**
	 * Keeps only the low 24 RGB bits of c and puts the clamped a in the top byte, so any alpha
	 * already in c is dropped.
	 */
	public static int withAlpha(int c, int a) {
		return MathHelper.clamp(a, 0, 255) << 24 | c & 16777215;
	}
	/**
	 * Draws an item and its overlays at (x, y) scaled by scale. The push and pop undo the
	 * translate and scale, and GUI rendering mode and lighting are switched on only for the length
	 * of the draw.
	 */
	public static void drawTextureAt(ColorFontRenderer fontRendererIn, ItemStack stack, int x, int y, float scale) {
		ItemModelRenderer rri = mc.getItemRenderer();
		GlState.pushMatrix();
		rri.setGuiRendering(true);
		GlState.translate(x, y, 0.0F);
		GlState.scale(scale, scale, scale);
		Lighting.enableLighting();
		rri.renderItemIntoGui(stack, 0, 0);
		rri.renderItemOverlays(fontRendererIn, stack, -1, 0);
		Lighting.disableLighting();
		rri.setGuiRendering(false);
		GlState.popMatrix();
	}
	/**
	 * Same sequence as drawTextureAt, but leftSide and textureColor are passed to the renderer
	 * overloads that take them.
	 */
	public static void drawTextureWithFlag(ColorFontRenderer fontRendererIn, ItemStack stack, boolean leftSide, int x, int y, float scale, int textureColor) {
		ItemModelRenderer rri = mc.getItemRenderer();
		GlState.pushMatrix();
		rri.setGuiRendering(true);
		GlState.translate(x, y, 0.0F);
		GlState.scale(scale, scale, scale);
		Lighting.enableLighting();
		rri.renderItemIntoGui(stack, 0, 0, textureColor);
		rri.renderItemOverlays(fontRendererIn, stack, leftSide, -1, 0, textureColor);
		Lighting.disableLighting();
		rri.setGuiRendering(false);
		GlState.popMatrix();
	}
	/**
	 * After the item is drawn, the scale is undone with 1/scale, so the label text is drawn at
	 * normal size from the translated origin. It is offset by the label's width minus 9 across and
	 * by 5 upward.
	 */
	public static void drawLabelAt(String label, ColorFontRenderer fontRendererIn, ItemStack stack, int x, int y, float scale, int labelColor) {
		ItemModelRenderer rri = mc.getItemRenderer();
		GlState.pushMatrix();
		rri.setGuiRendering(true);
		GlState.translate(x, y, 0.0F);
		GlState.scale(scale, scale, scale);
		Lighting.enableLighting();
		rri.renderItemIntoGui(stack, 0, 0, labelColor);
		GlState.scale(1.0f / scale, 1.0f / scale, 1.0f / scale);
		rri.renderItemOverlayText(label, fontRendererIn, stack, fontRendererIn.getStringWidth(label) - 9, -5, false, labelColor);
		Lighting.disableLighting();
		rri.setGuiRendering(false);
		GlState.popMatrix();
	}

	/**
	 * Scales x and y by 2 / scale factor so the runnable draws as if the GUI scale were 2; with
	 * scale factor 4 everything is halved. A z factor of 0 flattens depth while the runnable runs.
	 */
	public static void runScaledGui(Runnable r, Viewport sr) {
		GL11.glPushMatrix();
		GL11.glScaled(2.0d / sr.getScaleFactor(), 2.0d / sr.getScaleFactor(), 0.0d);
		r.run();
		GL11.glPopMatrix();
	}

	/**
	 * Turns width and height into edge coordinates; drawRectFilled then sets up GL state and draws
	 * on its own.
	 */
	public static void drawRect(float x, float y, float width, float height, int color) {
		drawRectFilled(x, y, x + width, y + height, color);
	}

	/**
	 * Appends the four vertices of one quad and nothing else, so the caller must have begun
	 * ColorPickerPanel.buffer in a position-colour format and must upload it.
	 */
	public static void drawRectOutline(float x, float y, float width, float height, int color) {
		drawRectNormalized(x, y, x + width, y + height, color);
	}

	/**
	 * This appends vertices only: startColor on the left edge, endColor on the right.
	 */
	public static void drawHorizontalGradientRect(float left, float top, float right, float bottom, int startColor, int endColor) {
		ColorPickerPanel.buffer.pos(left, bottom, 0.0D).color(startColor).endVertex();
		ColorPickerPanel.buffer.pos(right, bottom, 0.0D).color(endColor).endVertex();
		ColorPickerPanel.buffer.pos(right, top, 0.0D).color(endColor).endVertex();
		ColorPickerPanel.buffer.pos(left, top, 0.0D).color(startColor).endVertex();
	}

	/**
	 * Draws a soft shadow with blur radius 8 at half the given alpha, then the rounded rectangle
	 * on top at full alpha; alpha 180 gives a shadow alpha of 90.
	 */
	public static void drawRoundRectShadow(float x, float y, float width, float height, float round, int alpha) {
		drawBlurredRectColored(withAlpha(-16777216, alpha / 2), x, y, width, height, 8);
		drawRoundRectSolid(x, y, width, height, round, withAlpha(-15724528, alpha));
	}

	public static void drawRoundRectShadowDefault(float x, float y, float width, float height, float round) {
		drawRoundRectShadow(x, y, width, height, round, 180);
	}

	/**
	 * The border quad extends half a unit past the inner quad on every side. The inner quad is
	 * appended second so it lies on top. Both only append vertices.
	 */
	public static void drawRectBorder(float x, float y, float w, float h, int internalCol, int borderCol) {
		drawQuadFast(x - 0.5f, y - 0.5f, x + 0.5f + w, y + 0.5f + h, borderCol);
		drawQuadFast(x, y, x + w, y + h, internalCol);
	}

	/**
	 * glScissor takes pixel coordinates from the bottom-left, so the GUI box is multiplied by the
	 * scale factor and its lower edge is flipped against the scaled height. With scale 2, height
	 * 240, startY 10 and endY 50, the box starts at y (240 - 50) * 2 = 380 and is 80 pixels tall.
	 * An end below its start is raised to the start, which gives zero size rather than a negative
	 * one.
	 */
	public static void setScissor(float startX, float startY, float endX, final double endY) {
		Viewport sr = new Viewport(mc);
		float endX2 = Math.max(endX, startX);
		double endY2 = Math.max(endY, startY);
		int scaler = sr.getScaleFactor();
		GL11.glScissor((int) (startX * scaler), (int) (((float) sr.getHeight() - endY2) * scaler),
				(int) ((endX2 - startX) * scaler), (int) ((endY2 - startY) * scaler));
	}

	/**
	 * After the swaps, left is at least right and top is at least bottom, so the winding is the
	 * same whichever corners are passed. Vertices are only appended; the caller owns begin and
	 * upload.
	 */
	public static void drawRectNormalized(float left, float top, float right, float bottom, int color) {
		if (left < right)
		{
			float i = left;
			left = right;
			right = i;
		}

		if (top < bottom)
		{
			float j = top;
			top = bottom;
			bottom = j;
		}

		ColorPickerPanel.buffer.pos((double)left, (double)bottom, 0.0D).color(color).endVertex();
		ColorPickerPanel.buffer.pos((double)right, (double)bottom, 0.0D).color(color).endVertex();
		ColorPickerPanel.buffer.pos((double)right, (double)top, 0.0D).color(color).endVertex();
		ColorPickerPanel.buffer.pos((double)left, (double)top, 0.0D).color(color).endVertex();
	}

	/**
	 * Appends four position-colour vertices to the given buffer: bottom-left, bottom-right,
	 * top-right, top-left on screen. The caller begins the buffer and draws it.
	 */
	public static void drawQuadBuffer(BufferBuilder buffer, float x, float y, float width, float height, int color) {
		buffer.pos(x, y + height, 0.0).color(color).endVertex();
		buffer.pos(x + width, y + height, 0.0).color(color).endVertex();
		buffer.pos(x + width, y, 0.0).color(color).endVertex();
		buffer.pos(x, y, 0.0).color(color).endVertex();
	}

	/**
	 * leftColor goes on both vertices at x and rightColor on both at x + width, giving a blend
	 * across x.
	 */
	public static void drawQuadGradient(BufferBuilder buffer,
										float x, float y, float width, float height,
										int leftColor, int rightColor)
	{
		drawQuadColors(buffer, x, y, width, height,
				leftColor, rightColor, rightColor, leftColor);
	}

	/**
	 * topColor goes on the two vertices at y + height and bottomColor on the two at y, so the
	 * blend runs along y.
	 */
	public static void drawQuadGradientInverse(BufferBuilder buffer,
										       float x, float y, float width, float height,
										       int bottomColor, int topColor)
	{
		drawQuadColors(buffer, x, y, width, height,
				topColor, topColor, bottomColor, bottomColor);
	}

	/**
	 * Vertex order is (x, y + height), (x + width, y + height), (x + width, y), (x, y), which take
	 * color1 to color4 in turn; the gradient helpers above pick their colours by this order.
	 */
	public static void drawQuadColors(BufferBuilder buffer, float x, float y, float width, float height,
									  int color1, int color2, int color3, int color4) {
		buffer.pos(x, y + height, 0.0).color(color1).endVertex();
		buffer.pos(x + width, y + height, 0.0).color(color2).endVertex();
		buffer.pos(x + width, y, 0.0).color(color3).endVertex();
		buffer.pos(x, y, 0.0).color(color4).endVertex();
	}

	/**
	 * Unlike the append-only helpers, this begins and uploads the buffer itself. It uses smooth
	 * shading (7425, GL_SMOOTH) so the four corner colours blend, then restores flat shading
	 * (7424) and the texture, blend and alpha switches.
	 */
	public static void drawGradientRect(float x, float y, float width, float height,
										int col1, int col2, int col3, int col4)
	{
		GlState.pushMatrix();
		GlState.disableTexture2D();
		GlState.enableBlend();
		GlState.disableAlpha();
		GlState.blendFuncSeparate(GlState.SourceFactor.SRC_ALPHA, GlState.DestFactor.ONE_MINUS_SRC_ALPHA, GlState.SourceFactor.ONE, GlState.DestFactor.ZERO);
		GlState.shadeModel(7425);
		ColorPickerPanel.buffer.begin(GL11.GL_QUADS, DefaultVertexFormats.POSITION_COLOR);
		ColorPickerPanel.buffer.pos(x, y + height, 0.0D).color(col1).endVertex();
		ColorPickerPanel.buffer.pos(x + width, y + height, 0.0D).color(col2).endVertex();
		ColorPickerPanel.buffer.pos(x + width, y, 0.0D).color(col3).endVertex();
		ColorPickerPanel.buffer.pos(x, y, 0.0D).color(col4).endVertex();
		ColorPickerPanel.tessellator.upload();
		GlState.shadeModel(7424);
		GlState.disableBlend();
		GlState.enableAlpha();
		GlState.enableTexture2D();
		GlState.popMatrix();
	}

	/**
	 * Same vertex order as drawRectNormalized, but the edges are not reordered; append only.
	 */
	public static void drawQuadFast(float left, float top, float right, float bottom, int color)
	{
		ColorPickerPanel.buffer.pos(left, bottom, 0.0D).color(color).endVertex();
		ColorPickerPanel.buffer.pos(right, bottom, 0.0D).color(color).endVertex();
		ColorPickerPanel.buffer.pos(right, top, 0.0D).color(color).endVertex();
		ColorPickerPanel.buffer.pos(left, top, 0.0D).color(color).endVertex();
	}

	/**
	 * Edges are reordered as in drawRectNormalized. The colour is set as the GL current colour
	 * rather than per vertex, which is why the buffer uses the position-only format. Afterwards
	 * texture and alpha test are enabled and blend is disabled, whatever their earlier state.
	 */
	public static void drawRectFilled(float left, float top, float right, float bottom, int color)
	{
		if (left < right)
		{
			float i = left;
			left = right;
			right = i;
		}

		if (top < bottom)
		{
			float j = top;
			top = bottom;
			bottom = j;
		}

		float alpha = (float)(color >> 24 & 255) / 255.0F;
		float red = (float)(color >> 16 & 255) / 255.0F;
		float green = (float)(color >> 8 & 255) / 255.0F;
		float blue = (float)(color & 255) / 255.0F;
		GlState.enableBlend();
		GlState.disableTexture2D();
		GlState.disableAlpha();
		// Colour is blended by source alpha, while the destination alpha is replaced by the source
		// alpha (ONE, ZERO).
		GlState.blendFuncSeparate(GlState.SourceFactor.SRC_ALPHA, GlState.DestFactor.ONE_MINUS_SRC_ALPHA, GlState.SourceFactor.ONE, GlState.DestFactor.ZERO);
		GlState.color(red, green, blue, alpha);
		ColorPickerPanel.buffer.begin(GL11.GL_QUADS, DefaultVertexFormats.POSITION);
		ColorPickerPanel.buffer.pos((double)left, (double)bottom, 0.0D).endVertex();
		ColorPickerPanel.buffer.pos((double)right, (double)bottom, 0.0D).endVertex();
		ColorPickerPanel.buffer.pos((double)right, (double)top, 0.0D).endVertex();
		ColorPickerPanel.buffer.pos((double)left, (double)top, 0.0D).endVertex();
		ColorPickerPanel.tessellator.upload();
		GlState.enableTexture2D();
		GlState.enableAlpha();
		GlState.disableBlend();
	}


	/**
	 * Draws a blurred rounded rectangle, filled or outline only, from a cached white texture
	 * tinted by color. The texture is padded by radius on each side so the blur has room to fade,
	 * and the quad is sized to the padded box.
	 */
	public static void drawRoundRectBlur(int color, double x, double y, double width, double height, int radius,
			int radius1, boolean filled) {
		double width1 = width + radius * 2;
		double height1 = height + radius * 2;
		double x1 = x - radius;
		double y1 = y - radius;
		// The cache key is built from the padded size, the radius, the corner radius and the fill
		// mode. For example, width 10, height 4 and radius 2 give width1 14 and height1 8, so the
		// value is 14*8 + 14*2 + 2 = 142.0, and the key is the hash of "142.0:radius1:filled". The
		// texture is always white and tinted by the vertex colour, which is why the colour is not
		// part of the key.
		int identifier = (String.valueOf((width1 * height1 + width1 * radius + radius)) + ":" + radius1 + ":" + filled).hashCode();
		GlState.enableTexture2D();
		GlState.disableCull();
		GlState.enableBlend();
		GlState.enableAlpha();
		GlState.alphaFunc(GL11.GL_GREATER, 0.0f);
		if (textureCache.containsKey(identifier)) {
			GlState.bindTexture(textureCache.get(identifier));
		} else {
			// On a cache miss, the shape is drawn inset by radius into a transparent image the
			// size of the padded box, blurred with a Gaussian of that radius and uploaded once;
			// later draws with the same key reuse the texture.
			BufferedImage original = new BufferedImage((int) width1, (int) height1, BufferedImage.TYPE_INT_ARGB);
			Graphics g = original.getGraphics();
			g.setColor(Color.WHITE);
			if (filled) {
				g.fillRoundRect(radius, radius, (int) width1 - radius * 2, (int) height1 - radius * 2, radius1,
						radius1);
			} else {
				g.drawRoundRect(radius, radius, (int) width1 - radius * 2, (int) height1 - radius * 2, radius1, radius1);
			}
			g.dispose();
			GaussianFilter op = new GaussianFilter(radius);
			BufferedImage blurred = op.filter(original, null);
			int texId = TextureUtil.uploadTextureImageAllocate(TextureUtil.glGenTextures(), blurred, true, false);
			textureCache.put(identifier, texId);
		}
		// Vertex extents use the truncated padded size so the quad matches the texture's pixel
		// size, and the whole quad is shifted left and down by a quarter unit.
		ColorPickerPanel.buffer.begin(GL11.GL_QUADS, DefaultVertexFormats.POSITION_TEX_COLOR);
		ColorPickerPanel.buffer.pos((float) (x1 - 0.25), (float) (y1 + 0.25), 0.0).tex(0.0, 0.0)
				.color(color).endVertex();
		ColorPickerPanel.buffer.pos((float) (x1 - 0.25), (float) (y1 + 0.25) + (int) height1, 0.0).tex(0.0, 1.0)
				.color(color).endVertex();
		ColorPickerPanel.buffer.pos((float) (x1 - 0.25) + (int) width1, (float) (y1 + 0.25) + (int) height1, 0.0)
				.tex(1.0, 1.0).color(color).endVertex();
		ColorPickerPanel.buffer.pos((float) (x1 - 0.25) + (int) width1, (float) (y1 + 0.25), 0.0).tex(1.0, 0.0)
				.color(color).endVertex();
		ColorPickerPanel.tessellator.upload();

		// Resets the colour to white and re-enables culling; blend is switched off whatever its
		// earlier state.
		GlState.color(1f, 1f, 1f, 1f);
		GlState.enableTexture2D();
		GlState.enableCull();
		GlState.disableBlend();
	}

	/**
	 * Four colours are taken from getHudColor at 90-degree steps for the outer glow. The
	 * background alpha is 1.4 times alpha, capped at 255, so alpha 100 gives 140 and alpha 200
	 * gives 255.
	 */
	public static void drawHudPanel(float x, float y, float width, float height, float padding, int alpha) {
		int color1 = withAlpha(ModUtils.getHudColor(0.0F), alpha);
		int color2 = withAlpha(ModUtils.getHudColor(90.0F), alpha);
		int color3 = withAlpha(ModUtils.getHudColor(180.0F), alpha);
		int color4 = withAlpha(ModUtils.getHudColor(270.0F), alpha);
		int background = withAlpha(-16119286, Math.min((int) (alpha * 1.4F), 255));
		float panelWidth = width + padding * 2.0F;
		float panelHeight = height + padding * 2.0F;
		float panelY = y - padding;
		// The outer glow spans x - padding to x + width + padding. The background glow starts at
		// x, 2 units lower and 4 units shorter, so with padding 2 it spans x to x + width + 2.
		drawGlowRect(x - padding, panelY, panelWidth, panelHeight, 3.0F, 8.0F, color1, color2, color3, color4);
		drawGlowRect(x, panelY + 2.0F, panelWidth - 2.0F, panelHeight - 4.0F, 3.0F, 5.0F, background, background, background, background);
	}

	/**
	 * Same layout as the overload that takes alpha, but the hue colours keep the alpha getHudColor
	 * returns and the background constant keeps its own.
	 */
	public static void drawHudPanel(float x, float y, float width, float height, float padding) {
		int color1 = ModUtils.getHudColor(0.0F);
		int color2 = ModUtils.getHudColor(90.0F);
		int color3 = ModUtils.getHudColor(180.0F);
		int color4 = ModUtils.getHudColor(270.0F);
		int background = -16119286;
		float panelWidth = width + padding * 2.0F;
		float panelHeight = height + padding * 2.0F;
		float panelY = y - padding;
		drawGlowRect(x - padding, panelY, panelWidth, panelHeight, 3.0F, 8.0F, color1, color2, color3, color4);
		drawGlowRect(x, panelY + 2.0F, panelWidth - 2.0F, panelHeight - 4.0F, 3.0F, 5.0F, -16119286, -16119286, -16119286, -16119286);
	}

	/**
	 * Uses the same filled-rectangle texture and cache key as drawBlurredRectColored, but sets no
	 * GL state and only appends position, texture and colour vertices, four per rectangle. The
	 * caller must begin the buffer in a matching format and upload it. On a cache hit the texture
	 * is bound here.
	 */
	public static void drawBlurredRect(int color, double x, double y, double width, double height, int radius) {
		double width1 = width + radius * 2;
		double height1 = height + radius * 2;
		double x1 = x - radius;
		double y1 = y - radius;
		// No corner radius or fill suffix is added to the key, so for the same size it differs
		// from the key drawRoundRectBlur builds.
		int identifier = String.valueOf((width1 * height1 + width1 * radius + radius)).hashCode();
		if (textureCache.containsKey(identifier)) {
			GlState.bindTexture(textureCache.get(identifier));
		} else {
			BufferedImage original = new BufferedImage((int) width1, (int) height1,
					BufferedImage.TYPE_INT_ARGB);
			Graphics g = original.getGraphics();
			g.setColor(Color.WHITE);
			g.fillRect(radius, radius, (int) width1 - radius * 2, (int) height1 - radius * 2);
			g.dispose();
			GaussianFilter op = new GaussianFilter(radius);
			BufferedImage blurred = op.filter(original, null);
			int texId = TextureUtil.uploadTextureImageAllocate(TextureUtil.glGenTextures(), blurred, true, false);
			textureCache.put(identifier, texId);
		}
		ColorPickerPanel.buffer.pos((float) (x1 - 0.25), (float) (y1 + 0.25), 0.0).tex(0.0, 0.0).color(color)
				.endVertex();
		ColorPickerPanel.buffer.pos((float) (x1 - 0.25), (float) (y1 + 0.25) + (int) height1, 0.0).tex(0.0, 1.0)
				.color(color).endVertex();
		ColorPickerPanel.buffer.pos((float) (x1 - 0.25) + (int) width1, (float) (y1 + 0.25) + (int) height1, 0.0)
				.tex(1.0, 1.0).color(color).endVertex();
		ColorPickerPanel.buffer.pos((float) (x1 - 0.25) + (int) width1, (float) (y1 + 0.25), 0.0).tex(1.0, 0.0)
				.color(color).endVertex();

	}

	/**
	 * Uses the same cached texture as drawBlurredRect, but sets up blending and draws at once in
	 * immediate mode, tinting through the GL current colour taken from color.
	 */
	public static void drawBlurredRectColored(int color, double x, double y, double width, double height, int radius) {
		double width1 = width + radius * 2;
		double height1 = height + radius * 2;
		double x1 = x - radius;
		double y1 = y - radius;
		int identifier = String.valueOf((width1 * height1 + width1 * radius + radius)).hashCode();
		GlState.enableTexture2D();
		GlState.disableCull();
		GlState.enableBlend();
		GlState.enableAlpha();
		GlState.alphaFunc(GL11.GL_GREATER, 0.0f);
		if (textureCache.containsKey(identifier)) {
			GlState.bindTexture(textureCache.get(identifier));
		} else {
			BufferedImage original = new BufferedImage((int) width1, (int) height1,
					BufferedImage.TYPE_INT_ARGB);
			Graphics g = original.getGraphics();
			g.setColor(Color.WHITE);
			g.fillRect(radius, radius, (int) width1 - radius * 2, (int) height1 - radius * 2);
			g.dispose();
			GaussianFilter op = new GaussianFilter(radius);
			BufferedImage blurred = op.filter(original, null);
			int texId = TextureUtil.uploadTextureImageAllocate(TextureUtil.glGenTextures(), blurred, true, false);
			textureCache.put(identifier, texId);
		}
		Drawing.setColorArgb(color);
		// 7 is GL_QUADS.
		GlState.begin(7);
		GlState.texCoord(0.0f, 0.0f);
		GL11.glVertex2f((float) (x1 - 0.25), (float) (y1 + 0.25));
		GlState.texCoord(0.0f, 1.0f);
		GL11.glVertex2f((float) (x1 - 0.25), ((float) (y1 + 0.25) + (int) height1));
		GlState.texCoord(1.0f, 1.0f);
		GL11.glVertex2f(((float) (x1 - 0.25) + (int) width1), ((float) (y1 + 0.25) + (int) height1));
		GlState.texCoord(1.0f, 0.0f);
		GL11.glVertex2f(((float) (x1 - 0.25) + (int) width1), ((float) (y1 + 0.25)));
		GlState.end();

		GlState.color(1f, 1f, 1f, 1f);
		GlState.enableTexture2D();
		GlState.enableCull();
		GlState.disableBlend();
	}


	/**
	 * Rounded rectangle with four colours drawn through Shaders.roundedRect. Its position comes
	 * from the location uniform in framebuffer pixels, so the quad only has to cover the shape and
	 * is grown by one unit on each side. The push and pop leave the model-view matrix unchanged,
	 * but blend and alpha test stay enabled afterwards.
	 */
	public static void drawGradientRect(
			float x, float y, float w, float h,
			float round, int color1, int color2, int color3, int color4)
	{
		GL11.glPushMatrix();

		GL11.glEnable(GL11.GL_BLEND);
		GL11.glEnable(GL11.GL_ALPHA_TEST);

		// init must come before the uniform calls, and unload follows the quad so later draws do
		// not run through this shader.
		Shaders.roundedRect.init();
		setRoundRectUniforms(x, y, w, h, round);

		Shaders.roundedRect.setUniform(
				"color1",
				red(color1) / 255.0F,
				green(color1) / 255.0F,
				blue(color1) / 255.0F,
				alpha(color1) / 255.0F
		);

		Shaders.roundedRect.setUniform(
				"color2",
				red(color2) / 255.0F,
				green(color2) / 255.0F,
				blue(color2) / 255.0F,
				alpha(color2) / 255.0F
		);

		Shaders.roundedRect.setUniform(
				"color3",
				red(color3) / 255.0F,
				green(color3) / 255.0F,
				blue(color3) / 255.0F,
				alpha(color3) / 255.0F
		);

		Shaders.roundedRect.setUniform(
				"color4",
				red(color4) / 255.0F,
				green(color4) / 255.0F,
				blue(color4) / 255.0F,
				alpha(color4) / 255.0F
		);

		drawQuad(x - 1, y - 1, w + 2, h + 2);
		Shaders.roundedRect.unload();

		GL11.glPopMatrix();
	}

	/**
	 * coloredTextureShader gets only width, height and radius, with no location, and the quad
	 * covers exactly the rectangle rather than one unit more on each side as in the roundedRect
	 * methods.
	 */
	public static void drawRoundRectGradientShader(
			float x, float y, float w, float h,
			float round, int color1, int color2, int color3, int color4)
	{
		Drawing.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		GlState.enableBlend();
		// 770 and 771 are GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA.
		GlState.blendFunc(770, 771);

		coloredTextureShader.init();

		coloredTextureShader.setUniform("width", w);
		coloredTextureShader.setUniform("height", h);
		coloredTextureShader.setUniform("radius", round);

		coloredTextureShader.setUniform(
				"color1",
				red(color1) / 255.0F,
				green(color1) / 255.0F,
				blue(color1) / 255.0F,
				alpha(color1) / 255.0F
		);

		coloredTextureShader.setUniform(
				"color2",
				red(color2) / 255.0F,
				green(color2) / 255.0F,
				blue(color2) / 255.0F,
				alpha(color2) / 255.0F
		);

		coloredTextureShader.setUniform(
				"color3",
				red(color3) / 255.0F,
				green(color3) / 255.0F,
				blue(color3) / 255.0F,
				alpha(color3) / 255.0F
		);

		coloredTextureShader.setUniform(
				"color4",
				red(color4) / 255.0F,
				green(color4) / 255.0F,
				blue(color4) / 255.0F,
				alpha(color4) / 255.0F
		);


		drawQuad(x, y, w, h);
		coloredTextureShader.unload();
		GlState.disableBlend();
	}

	/**
	 * Same as the rounded drawGradientRect, but it neither pushes the matrix nor enables blend and
	 * alpha test; the caller must have blending set.
	 */
	public static void drawRoundRectGradientNoGl(
			float x, float y, float w, float h,
			float round, int color1, int color2, int color3, int color4)
	{
		Shaders.roundedRect.init();
		setRoundRectUniforms(x, y, w, h, round);

		Shaders.roundedRect.setUniform(
				"color1",
				red(color1) / 255.0F,
				green(color1) / 255.0F,
				blue(color1) / 255.0F,
				alpha(color1) / 255.0F
		);

		Shaders.roundedRect.setUniform(
				"color2",
				red(color2) / 255.0F,
				green(color2) / 255.0F,
				blue(color2) / 255.0F,
				alpha(color2) / 255.0F
		);

		Shaders.roundedRect.setUniform(
				"color3",
				red(color3) / 255.0F,
				green(color3) / 255.0F,
				blue(color3) / 255.0F,
				alpha(color3) / 255.0F
		);

		Shaders.roundedRect.setUniform(
				"color4",
				red(color4) / 255.0F,
				green(color4) / 255.0F,
				blue(color4) / 255.0F,
				alpha(color4) / 255.0F
		);

		drawQuad(x - 1, y - 1, w + 2, h + 2);
		Shaders.roundedRect.unload();
	}

	/**
	 * Solid-colour form: the same colour goes into all four colour uniforms.
	 */
	public static void drawRoundRectSolid(float x, float y, float w, float h, float round, int color)
	{
		GL11.glPushMatrix();

		GL11.glEnable(GL11.GL_BLEND);
		GL11.glEnable(GL11.GL_ALPHA_TEST);

		Shaders.roundedRect.init();
		setRoundRectUniforms(x, y, w, h, round);

		Shaders.roundedRect.setUniform(
				"color1",
				red(color) / 255.0F,
				green(color) / 255.0F,
				blue(color) / 255.0F,
				alpha(color) / 255.0F
		);

		Shaders.roundedRect.setUniform(
				"color2",
				red(color) / 255.0F,
				green(color) / 255.0F,
				blue(color) / 255.0F,
				alpha(color) / 255.0F
		);

		Shaders.roundedRect.setUniform(
				"color3",
				red(color) / 255.0F,
				green(color) / 255.0F,
				blue(color) / 255.0F,
				alpha(color) / 255.0F
		);

		Shaders.roundedRect.setUniform(
				"color4",
				red(color) / 255.0F,
				green(color) / 255.0F,
				blue(color) / 255.0F,
				alpha(color) / 255.0F
		);
		drawQuad(x - 1, y - 1, w + 2, h + 2);
		Shaders.roundedRect.unload();

		GL11.glPopMatrix();
	}

	/**
	 * Like drawRoundRectSolid, but without the matrix push or the GL switches; blend must already
	 * be on.
	 */
	public static void drawRoundRectSolidNoGl(float x, float y, float w, float h, float round, int color)
	{
		Shaders.roundedRect.init();

		setRoundRectUniforms(x, y, w, h, round);

		Shaders.roundedRect.setUniform(
				"color1",
				red(color) / 255.0F,
				green(color) / 255.0F,
				blue(color) / 255.0F,
				alpha(color) / 255.0F
		);

		Shaders.roundedRect.setUniform(
				"color2",
				red(color) / 255.0F,
				green(color) / 255.0F,
				blue(color) / 255.0F,
				alpha(color) / 255.0F
		);

		Shaders.roundedRect.setUniform(
				"color3",
				red(color) / 255.0F,
				green(color) / 255.0F,
				blue(color) / 255.0F,
				alpha(color) / 255.0F
		);

		Shaders.roundedRect.setUniform(
				"color4",
				red(color) / 255.0F,
				green(color) / 255.0F,
				blue(color) / 255.0F,
				alpha(color) / 255.0F
		);

		drawQuad(x - 1, y - 1, w + 2, h + 2);
		Shaders.roundedRect.unload();
	}

	/**
	 * The quad is grown by 1 + glowRadius on every side so there are fragments where the glow
	 * reaches past the rectangle; w 10 with glowRadius 8 gives a quad 28 wide. Alpha test is off
	 * while drawing so faint glow pixels are not discarded, and afterwards it is re-enabled and
	 * blend disabled.
	 */
	public static void drawGlowRect(
			float x, float y, float w, float h,
			float round, float glowRadius, int color1, int color2, int color3, int color4)
	{
		Drawing.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		GlState.disableAlpha();
		GlState.enableBlend();
		GlState.blendFunc(770, 771);

		glowShader.init();

		glowShader.setUniform("width", w);
		glowShader.setUniform("height", h);
		glowShader.setUniform("radius", round);
		glowShader.setUniform("glowRadius", glowRadius);

		glowShader.setUniform(
				"color1",
				red(color1) / 255.0F,
				green(color1) / 255.0F,
				blue(color1) / 255.0F,
				alpha(color1) / 255.0F
		);

		glowShader.setUniform(
				"color2",
				red(color2) / 255.0F,
				green(color2) / 255.0F,
				blue(color2) / 255.0F,
				alpha(color2) / 255.0F
		);

		glowShader.setUniform(
				"color3",
				red(color3) / 255.0F,
				green(color3) / 255.0F,
				blue(color3) / 255.0F,
				alpha(color3) / 255.0F
		);

		glowShader.setUniform(
				"color4",
				red(color4) / 255.0F,
				green(color4) / 255.0F,
				blue(color4) / 255.0F,
				alpha(color4) / 255.0F
		);

		drawQuad(x - 1.0F - glowRadius, y - 1.0F - glowRadius,
				w + 2.0F + glowRadius * 2.0F, h + 2.0F + glowRadius * 2.0F);
		glowShader.unload();
		GlState.enableAlpha();
		GlState.disableBlend();
	}

	/**
	 * The first colour is sent to the uniform named color, and the others go to color2 to color4.
	 * smoothness is a two-part uniform with 0 first and smoothing second.
	 */
	public static void drawOutlineGradientRect(
			float x, float y, float w, float h,
			float round, float thickness, float smoothing, int color1, int color2, int color3, int color4)
	{
		Drawing.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		GlState.disableAlpha();
		GlState.enableBlend();
		GlState.blendFunc(770, 771);

		outlineGradientShader.init();

		outlineGradientShader.setUniform("width", w );
		outlineGradientShader.setUniform("height", h);
		outlineGradientShader.setUniform("radius", round);
		outlineGradientShader.setUniform("thickness", thickness);
		outlineGradientShader.setUniform("smoothness", 0.0F, smoothing);

		outlineGradientShader.setUniform(
				"color",
				red(color1) / 255.0F,
				green(color1) / 255.0F,
				blue(color1) / 255.0F,
				alpha(color1) / 255.0F
		);

		outlineGradientShader.setUniform(
				"color2",
				red(color2) / 255.0F,
				green(color2) / 255.0F,
				blue(color2) / 255.0F,
				alpha(color2) / 255.0F
		);

		outlineGradientShader.setUniform(
				"color3",
				red(color3) / 255.0F,
				green(color3) / 255.0F,
				blue(color3) / 255.0F,
				alpha(color3) / 255.0F
		);

		outlineGradientShader.setUniform(
				"color4",
				red(color4) / 255.0F,
				green(color4) / 255.0F,
				blue(color4) / 255.0F,
				alpha(color4) / 255.0F
		);

		drawQuad(x - 1, y - 1, w + 2, h + 2);
		outlineGradientShader.unload();
		GlState.enableAlpha();
		GlState.disableBlend();
	}

	/**
	 * Location, size, radius and thickness are all multiplied by the scale factor. The drawn quad
	 * reaches 2 + thickness past the rectangle on each side, so the outline lying outside the
	 * shape is covered.
	 */
	public static void drawOutlineRect(
			float x, float y, float w, float h,
			float round, float thickness, int color, int outlineColor)
	{
		Viewport sr = new Viewport(Minecraft2.getInstance());
		resetColor();
		GlState.enableBlend();
		GlState.blendFunc(770, 771);

		outlineShader.init();

		setOutlineRectUniforms(x, y, w, h, round, sr);

		outlineShader.setUniform("outlineThickness", thickness * sr.getScaleFactor());

		outlineShader.setUniform(
				"color",
				red(color) / 255.0F,
				green(color) / 255.0F,
				blue(color) / 255.0F,
				alpha(color) / 255.0F
		);

		outlineShader.setUniform(
				"outlineColor",
				red(outlineColor) / 255.0F,
				green(outlineColor) / 255.0F,
				blue(outlineColor) / 255.0F,
				alpha(outlineColor) / 255.0F
		);

		ShaderProgram.drawScreenQuad(x - (2.f + thickness), y - (2.f + thickness), w + (4f + thickness * 2), h + (4f + thickness * 2));
		outlineShader.unload();
		GlState.disableBlend();
	}

	/**
	 * Unlike the other shader methods that take a location, this one passes location and size
	 * without the scale factor and flips y against mc.displayHeight using the unscaled h and y.
	 */
	public static void drawNoiseRect(
			float x, float y, float w, float h,
			float round, float noise, int color)
	{
		Drawing.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		GlState.enableBlend();
		GlState.blendFunc(770, 771);

		noiseShader.init();

		noiseShader.setUniform("location", x, mc.displayHeight - h - y);
		noiseShader.setUniform("rectSize", w, h);
		noiseShader.setUniform("radius", round);
		noiseShader.setUniform("noiseS", noise);

		noiseShader.setUniform(
				"color1",
				red(color) / 255.0F,
				green(color) / 255.0F,
				blue(color) / 255.0F,
				alpha(color) / 255.0F
		);

		noiseShader.setUniform(
				"color2",
				red(color) / 255.0F,
				green(color) / 255.0F,
				blue(color) / 255.0F,
				alpha(color) / 255.0F
		);

		noiseShader.setUniform(
				"color3",
				red(color) / 255.0F,
				green(color) / 255.0F,
				blue(color) / 255.0F,
				alpha(color) / 255.0F
		);

		noiseShader.setUniform(
				"color4",
				red(color) / 255.0F,
				green(color) / 255.0F,
				blue(color) / 255.0F,
				alpha(color) / 255.0F
		);

		ShaderProgram.drawScreenQuad(x - 1, y - 1, w + 2, h + 2);
		noiseShader.unload();
		GlState.disableBlend();
	}

	public static void bindTexture(int texture)
	{
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture);
	}
	

	public static void resetColor()
	{
		GlState.color(1.0f, 1.0f, 1.0f, 1.0f);
	}

	public static void drawGradientQuad(double x2, double y2, double x1, double y1, int col1, int col2)
	{
		float f = (float)(col1 >> 24 & 255) / 255.0F;
		float f1 = (float)(col1 >> 16 & 255) / 255.0F;
		float f2 = (float)(col1 >> 8 & 255) / 255.0F;
		float f3 = (float)(col1 & 255) / 255.0F;
		float f4 = (float)(col2 >> 24 & 255) / 255.0F;
		float f5 = (float)(col2 >> 16 & 255) / 255.0F;
		float f6 = (float)(col2 >> 8 & 255) / 255.0F;
		float f7 = (float)(col2 & 255) / 255.0F;
		ColorPickerPanel.buffer.pos((double)x1, (double)y2, 0.0D).color(f1, f2, f3, f).endVertex();
		ColorPickerPanel.buffer.pos((double)x2, (double)y2, 0.0D).color(f1, f2, f3, f).endVertex();
		ColorPickerPanel.buffer.pos((double)x2, (double)y1, 0.0D).color(f5, f6, f7, f4).endVertex();
		ColorPickerPanel.buffer.pos((double)x1, (double)y1, 0.0D).color(f5, f6, f7, f4).endVertex();
	}

	public static void drawGradientQuadBlend(double x1, double y1, double x2, double y2, int col1, int col2)
	{
		float f = (float)(col1 >> 24 & 255) / 255.0F;
		float f1 = (float)(col1 >> 16 & 255) / 255.0F;
		float f2 = (float)(col1 >> 8 & 255) / 255.0F;
		float f3 = (float)(col1 & 255) / 255.0F;
		float f4 = (float)(col2 >> 24 & 255) / 255.0F;
		float f5 = (float)(col2 >> 16 & 255) / 255.0F;
		float f6 = (float)(col2 >> 8 & 255) / 255.0F;
		float f7 = (float)(col2 & 255) / 255.0F;
		GL11.glPushMatrix();
		GlState.disableTexture2D();
		GlState.enableBlend();
		GlState.disableAlpha();
		GlState.blendFuncSeparate(GlState.SourceFactor.SRC_ALPHA, GlState.DestFactor.ONE_MINUS_SRC_ALPHA, GlState.SourceFactor.ONE, GlState.DestFactor.ZERO);
		GlState.shadeModel(7425);
		ColorPickerPanel.buffer.begin(GL11.GL_QUADS, DefaultVertexFormats.POSITION_COLOR);
		ColorPickerPanel.buffer.pos((double)x2, (double)y1, 0.0D).color(f1, f2, f3, f).endVertex();
		ColorPickerPanel.buffer.pos((double)x1, (double)y1, 0.0D).color(f1, f2, f3, f).endVertex();
		ColorPickerPanel.buffer.pos((double)x1, (double)y2, 0.0D).color(f5, f6, f7, f4).endVertex();
		ColorPickerPanel.buffer.pos((double)x2, (double)y2, 0.0D).color(f5, f6, f7, f4).endVertex();
		ColorPickerPanel.tessellator.upload();
		GlState.shadeModel(7424);
		GlState.disableBlend();
		GlState.enableAlpha();
		GlState.enableTexture2D();
		GL11.glPopMatrix();
	}

	/**
	 * threshold is a percentage: 50 gives an alpha cutoff of 0.5, and fragments whose alpha is at
	 * or below it are discarded.
	 */
	public static void setAlphaThreshold(float threshold)
	{
		GlState.enableAlpha();
		GlState.alphaFunc(GL11.GL_GREATER, (float)(threshold * .01));
	}

	/**
	 * Binds the resource texture with linear magnification and draws all of it at w by h.
	 * Afterwards blend is turned off and the colour is reset to white.
	 */
	public static void drawTexture(ResourceLocation texture, float x, float y, float w, float h, int color)
	{
		GlState.enableBlend();
		GlState.blendFuncSeparate(770, 771, 1, 0);
		GlState.color(
				red(color) / 255.0F,
				green(color) / 255.0F,
				blue(color) / 255.0F,
				alpha(color) / 255.0F
		);
		mc.getTextureManager().bindTexture(texture);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
		Widget.drawModalRectWithCustomSizedTexture(x, y, 0.0F, 0.0F, w, h, w, h);
		GlState.disableBlend();
		GlState.color(1.0f, 1.0f, 1.0f, 1.0f);
	}

	/**
	 * Leaves blend untouched and does not reset the colour, so the tint carries into later draws
	 * until something resets it.
	 */
	public static void drawTextureTinted(ResourceLocation texture, float x, float y, float w, float h, int color)
	{
		GlState.color(
				red(color) / 255.0F,
				green(color) / 255.0F,
				blue(color) / 255.0F,
				alpha(color) / 255.0F
		);
		mc.getTextureManager().bindTexture(texture);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
		Widget.drawModalRectWithCustomSizedTexture(x, y, 0.0F, 0.0F, w, h, w, h);
	}

	/**
	 * 0.00390625 is 1/256, which maps texel offsets into a 256-wide texture. maxU and maxV act as
	 * both the drawn width and height and the texel span, so minU 16 with maxU 8 gives u from
	 * 0.0625 to 0.09375. The buffer is begun and uploaded here.
	 */
	public static void drawTexturedModalRect(float xCoord, float yCoord, int minU, int minV, int maxU, int maxV)
	{
		float f = 0.00390625F;
		float f1 = 0.00390625F;
		ColorPickerPanel.buffer.begin(GL11.GL_QUADS, DefaultVertexFormats.POSITION_TEX);
		ColorPickerPanel.buffer.pos((double)(xCoord + 0.0F), (double)(yCoord + maxV), 0.0D).tex((double)((float)(minU + 0) * f), (double)((float)(minV + maxV) * f1)).endVertex();
		ColorPickerPanel.buffer.pos((double)(xCoord + maxU), (double)(yCoord + maxV), 0.0D).tex((double)((float)(minU + maxU) * f), (double)((float)(minV + maxV) * f1)).endVertex();
		ColorPickerPanel.buffer.pos((double)(xCoord + maxU), (double)(yCoord + 0.0F), 0.0D).tex((double)((float)(minU + maxU) * f), (double)((float)(minV + 0) * f1)).endVertex();
		ColorPickerPanel.buffer.pos((double)(xCoord + 0.0F), (double)(yCoord + 0.0F), 0.0D).tex((double)((float)(minU + 0) * f), (double)((float)(minV + 0) * f1)).endVertex();
		ColorPickerPanel.tessellator.upload();
	}
	

	public static void runWithScale(Runnable rs, float scale) {
		// The order matters: the runnable must draw between beginMask and applyMask, and
		// Blur.render must come after applyMask and before endMask.
		StencilUtil.beginMask();
		rs.run();
		StencilUtil.applyMask(1);
		Blur.render(scale);
		StencilUtil.endMask();
	}

	/**
	 * Same stencil sequence as runWithScale, but Bloom.render is drawn through the mask.
	 */
	public static void runWithScissor(Runnable rs, int height, int maxHeight) {
		StencilUtil.beginMask();
		rs.run();
		StencilUtil.applyMask(1);
		Bloom.render(height, maxHeight);
		StencilUtil.endMask();
	}

	/**
	 * Returns givenNew when ps is 0 and old when ps is 1; old 10, givenNew 20 and ps 0.25 give
	 * 17.5.
	 */
	public static double lerp(double old, final double givenNew, final float ps) {
		return givenNew + (old - givenNew) * ps;
	}

	/**
	 * The channel getters mask to 0..255, so a negative packed int such as an opaque colour still
	 * gives a correct channel.
	 */
	public static int red(int hex) {
		return hex >> 16 & 0xFF;
	}

	public static int green(int hex) {
		return hex >> 8 & 0xFF;
	}

	public static int blue(int hex) {
		return hex & 0xFF;
	}

	public static int alpha(int hex) {
		return hex >> 24 & 0xFF;
	}
	
	
	/**
	 * Draws the 8 by 8 region at (8, 8) of a 64 by 64 skin texture, scaled to width by height.
	 * Green and blue drop by hurtPercent to tint the head red; hurtTime 10 with partial ticks 0.5
	 * gives 0.633, so green and blue become 0.367.
	 */
	public static void drawEntityHead(ResourceLocation skinTexture, LivingEntity entityLiving, float alpha, int x, int y, int width, int height)
	{
		GlState.enableBlend();
		GlState.blendFuncSeparate(770, 771, 1, 0);
		GlState.disableAlpha();
		Minecraft2.getInstance().getTextureManager().bindTexture(skinTexture);
		float hurtPercent = (float) (entityLiving.hurtTime - mc.getPartialTicks()) / 15.0F;
		GlState.color(1.0F, 1.0F - hurtPercent, 1.0F - hurtPercent, alpha);
		Widget.drawScaledCustomSizeModalRect(x, y, 8.0F, 8.0F, 8, 8, width, height, 64.0F,
				64.0F);
		GlState.enableAlpha();
		GlState.disableBlend();
	}
	
	/**
	 * Draws a round point with a diameter of radius * 2. 3042 is GL_BLEND, 3553 is GL_TEXTURE_2D,
	 * 2832 is GL_POINT_SMOOTH, the hint 3153 with 4354 asks for the nicest point smoothing, and
	 * glBegin(0) draws points. Afterwards texture is re-enabled and blend is disabled.
	 */
	public static void drawPoint(final double x, final double y, final float radius, final int color) {
        Drawing.setColorArgb(color);
        GL11.glEnable(3042);
        GL11.glBlendFunc(770, 771);
        GL11.glDisable(3553);
        GL11.glEnable(2832);
        GL11.glHint(3153, 4354);
        GL11.glPointSize(radius * 2.0f);
        GL11.glBegin(0);
        GL11.glVertex2d(x, y);
        GL11.glEnd();
        GL11.glEnable(3553);
        GlState.disableBlend();
    }

	
	/**
	 * Draws a full ring in circleColor, lays an arc covering per of the ring over it in HUD
	 * colours, and prints per as a whole percent near the centre. Angles use sin for x and cos for
	 * y, so 0 degrees lies at (x, y + radius).
	 */
	public static void drawCircleArc(float x, float y, float radius, float thickness, float per, int circleColor, int colorSource)
	{
	    GL11.glDisable(GL11.GL_TEXTURE_2D);
	    GL11.glEnable(GL11.GL_BLEND);
	    GL11.glEnable(GL11.GL_LINE_SMOOTH);
	    GL11.glBlendFunc(770, 771);
	    GL11.glShadeModel(7425);  
	    
	    GL11.glLineWidth(thickness);
	    ColorPickerPanel.buffer.begin(GL11.GL_LINE_STRIP, DefaultVertexFormats.POSITION_COLOR);
	    // Running 0 to 360 inclusive gives 361 vertices, so the strip ends where it started.
	    for (int i = 0; i <= 360; i++)
	    {
	    	final float r = (float) Math.toRadians(i);
			final double sin = (MathHelper.sin(r) * radius);
			final double cos = (MathHelper.cos(r) * radius);
			ColorPickerPanel.buffer.pos(x + sin, y + cos, 0.0).color(circleColor).endVertex();
	    }
	    ColorPickerPanel.tessellator.upload();
	    ColorPickerPanel.buffer.begin( GL11.GL_LINE_STRIP, DefaultVertexFormats.POSITION_COLOR);
	    final int r = -90;
	    // per is capped at 1. With per 0.5, n is -90 + 180 = 90, so j runs from -90 to 89: 180
	    // vertices starting at (x - radius, y).
	    final int n = r + (int) (361.0F * Math.min(per, 1.0F));
	    for (int j = r; j < n; ++j) {
	        final float r2 = (float)Math.toRadians(j);
	        final double sin = (MathHelper.sin( r2) * radius);
	        final double cos = (MathHelper.cos( r2) * radius);
	        // Each vertex takes the HUD colour for its own angle j, with the alpha replaced by
	        // colorSource.
	        ColorPickerPanel.buffer.pos( x + sin, y + cos, 0.0).color(withAlpha(ModUtils.getHudColor(j), colorSource)).endVertex();
	    }
	    ColorPickerPanel.tessellator.upload();
	    GL11.glDisable(GL11.GL_LINE_SMOOTH);
	    GL11.glEnable(GL11.GL_TEXTURE_2D);
	    GL11.glShadeModel(7424);
	    // The cast truncates, so per 0.999 shows 99%.
	    mc.fontRenderer.drawString((int) (per * 100.0F) + "%", x + radius / 4.0F - 3.0f,
	        y + radius / 4.0F - 4.0f, withAlpha(0xFFFFFFFF, colorSource), false);
	}

	/**
	 * Translating by (1 - scale) times the centre before scaling keeps the centre fixed: a centre
	 * at 100 with scale 0.5 maps to 100 * 0.5 + 50 = 100.
	 */
	public static void scaleAround(final float x, final float y, final float width, final float height, final double scale) {
		GlState.translate((1.0 - scale) * (x + width / 2.0F), (1.0 - scale) * (y + height / 2.0F), 0.0);
		GlState.scale(scale, scale, scale);
	}

	public static boolean isVisible(final Entity entity) {
		// Entities flagged to skip the frustum check count as visible without any test.
		return entity.ignoreFrustumCheck || isBoxVisible(entity.getBoundingBox());
	}

	public static boolean isBoxVisible(final AxisAlignedBB aabb) {
		final Entity render = mc.getRenderViewEntity();

		// With no view entity, the frustum keeps the position it was last given.
		if (render != null) {
			frustum.setPosition(render.posX, render.posY, render.posZ);
		}

		return frustum.isBoundingBoxInFrustum(aabb);
	}


	/**
	 * Appends 24 position-colour vertices in pairs, one pair for each edge of the unit cube at (x,
	 * y, z): four bottom edges, four top edges and four verticals. The buffer must therefore be in
	 * a mode that reads each pair of vertices as a line segment.
	 */
	public static void drawBlockOutline(final double x, final double y, final double z, final int clr) {
		ColorPickerPanel.buffer.pos(x, y, z).color(clr).endVertex();
		ColorPickerPanel.buffer.pos(x + 1, y, z).color(clr).endVertex();
		ColorPickerPanel.buffer.pos(x + 1, y, z).color(clr).endVertex();
		ColorPickerPanel.buffer.pos(x + 1, y, z + 1).color(clr).endVertex();
		ColorPickerPanel.buffer.pos(x + 1, y, z + 1).color(clr).endVertex();
		ColorPickerPanel.buffer.pos(x, y, z + 1).color(clr).endVertex();
		ColorPickerPanel.buffer.pos(x, y, z + 1).color(clr).endVertex();
		ColorPickerPanel.buffer.pos(x, y, z).color(clr).endVertex();

		ColorPickerPanel.buffer.pos(x, y + 1, z).color(clr).endVertex();
		ColorPickerPanel.buffer.pos(x + 1, y + 1, z).color(clr).endVertex();
		ColorPickerPanel.buffer.pos(x + 1, y + 1, z).color(clr).endVertex();
		ColorPickerPanel.buffer.pos(x + 1, y + 1, z + 1).color(clr).endVertex();
		ColorPickerPanel.buffer.pos(x + 1, y + 1, z + 1).color(clr).endVertex();
		ColorPickerPanel.buffer.pos(x, y + 1, z + 1).color(clr).endVertex();
		ColorPickerPanel.buffer.pos(x, y + 1, z + 1).color(clr).endVertex();
		ColorPickerPanel.buffer.pos(x, y + 1, z).color(clr).endVertex();

		ColorPickerPanel.buffer.pos(x + 1, y, z).color(clr).endVertex();
		ColorPickerPanel.buffer.pos(x + 1, y + 1, z).color(clr).endVertex();
		ColorPickerPanel.buffer.pos(x + 1, y, z + 1).color(clr).endVertex();
		ColorPickerPanel.buffer.pos(x + 1, y + 1, z + 1).color(clr).endVertex();
		ColorPickerPanel.buffer.pos(x, y, z + 1).color(clr).endVertex();
		ColorPickerPanel.buffer.pos(x, y + 1, z + 1).color(clr).endVertex();
		ColorPickerPanel.buffer.pos(x, y, z).color(clr).endVertex();
		ColorPickerPanel.buffer.pos(x, y + 1, z).color(clr).endVertex();
	}
	
}
