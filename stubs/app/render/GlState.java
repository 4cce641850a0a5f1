// Stand-in for the game's GlState (host class missing from the first commit): the OpenGL state manager.
package app.render;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GL14;

public class GlState {
    public static void pushMatrix() { GL11.glPushMatrix(); }
    public static void popMatrix() { GL11.glPopMatrix(); }
    public static void pushState() { GL11.glPushMatrix(); }
    public static void popState() { GL11.glPopMatrix(); }
    public static void pushAll() { GL11.glPushMatrix(); }
    public static void popAll() { GL11.glPopMatrix(); }
    public static void pushModelMatrix() { GL11.glPushMatrix(); }
    public static void popModelMatrix() { GL11.glPopMatrix(); }
    public static void pushAttributes() { GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS); }
    public static void popAttributes() { GL11.glPopAttrib(); }
    public static void matrixMode(int mode) { GL11.glMatrixMode(mode); }
    public static void loadIdentity() { GL11.glLoadIdentity(); }
    public static void loadMatrix(FloatBuffer matrix) { GL11.glLoadMatrix(matrix); }
    public static void multMatrix(FloatBuffer matrix) { GL11.glMultMatrix(matrix); }
    public static void getFloat(int pname, FloatBuffer params) { GL11.glGetFloat(pname, params); }
    public static void translate(float x, float y, float z) { GL11.glTranslatef(x, y, z); }
    public static void translate(double x, double y, double z) { GL11.glTranslated(x, y, z); }
    public static void rotate(float angle, float x, float y, float z) { GL11.glRotatef(angle, x, y, z); }
    public static void scale(float x, float y, float z) { GL11.glScalef(x, y, z); }
    public static void scale(double x, double y, double z) { GL11.glScaled(x, y, z); }

    public static void color(float red, float green, float blue, float alpha) { GL11.glColor4f(red, green, blue, alpha); }
    public static void color(float red, float green, float blue) { color(red, green, blue, 1.0F); }
    /** Called with doubles only where batched text is drawn at half size: the scale under its doubled coordinates. */
    public static void color(double x, double y, double z) { GL11.glScaled(x, y, z); }
    public static void resetColor() { color(1.0F, 1.0F, 1.0F, 1.0F); }
    public static void reset() { resetColor(); }
    public static void colorMask(boolean red, boolean green, boolean blue, boolean alpha) { GL11.glColorMask(red, green, blue, alpha); }
    public static void normal(float x, float y, float z) { GL11.glNormal3f(x, y, z); }

    public static void enableBlend() { GL11.glEnable(GL11.GL_BLEND); }
    public static void disableBlend() { GL11.glDisable(GL11.GL_BLEND); }
    public static void enableAlphaBlend() { enableBlend(); }
    public static void disableAlphaBlend() { disableBlend(); }
    public static void enableBlendState() { enableBlend(); }
    public static void disableBlendState() { disableBlend(); }
    public static void blendFunc(int src, int dst) { GL11.glBlendFunc(src, dst); }
    public static void blendFunc(SourceFactor src, DestFactor dst) { blendFunc(src.factor, dst.factor); }
    public static void blendFuncSeparate(int srcRgb, int dstRgb, int srcAlpha, int dstAlpha) { GL14.glBlendFuncSeparate(srcRgb, dstRgb, srcAlpha, dstAlpha); }
    public static void blendFuncSeparate(SourceFactor srcRgb, DestFactor dstRgb, SourceFactor srcAlpha, DestFactor dstAlpha) { blendFuncSeparate(srcRgb.factor, dstRgb.factor, srcAlpha.factor, dstAlpha.factor); }
    public static void enableAlpha() { GL11.glEnable(GL11.GL_ALPHA_TEST); }
    public static void disableAlpha() { GL11.glDisable(GL11.GL_ALPHA_TEST); }
    public static void alphaFunc(int func, float ref) { GL11.glAlphaFunc(func, ref); }
    public static void alphaFunc(int func) { alphaFunc(func, 0.1F); }
    public static void enableDepth() { GL11.glEnable(GL11.GL_DEPTH_TEST); }
    public static void disableDepth() { GL11.glDisable(GL11.GL_DEPTH_TEST); }
    public static void depthMask(boolean flag) { GL11.glDepthMask(flag); }
    public static void depthFunc(int func) { GL11.glDepthFunc(func); }
    public static void enableCull() { GL11.glEnable(GL11.GL_CULL_FACE); }
    public static void disableCull() { GL11.glDisable(GL11.GL_CULL_FACE); }
    public static void cullFace(CullFace face) { GL11.glCullFace(face.mode); }
    public static void enableTexture2D() { GL11.glEnable(GL11.GL_TEXTURE_2D); }
    public static void disableTexture2D() { GL11.glDisable(GL11.GL_TEXTURE_2D); }
    public static void enableLighting() { GL11.glEnable(GL11.GL_LIGHTING); }
    public static void disableLighting() { GL11.glDisable(GL11.GL_LIGHTING); }
    public static void enableLight(int light) { GL11.glEnable(GL11.GL_LIGHT0 + light); }
    public static void disableLight(int light) { GL11.glDisable(GL11.GL_LIGHT0 + light); }
    public static void setLight(int light, int pname, FloatBuffer params) { GL11.glLight(light, pname, params); }
    public static void setLightModel(int pname, FloatBuffer params) { GL11.glLightModel(pname, params); }
    public static void restoreLight() { }
    public static void enableGlow() { }
    public static void enableColorMaterial() { GL11.glEnable(GL11.GL_COLOR_MATERIAL); }
    public static void disableColorMaterial() { GL11.glDisable(GL11.GL_COLOR_MATERIAL); }
    public static void colorMaterial(int face, int mode) { GL11.glColorMaterial(face, mode); }
    public static void enableRescaleNormal() { GL11.glEnable(GL12_RESCALE_NORMAL); }
    public static void disableRescaleNormal() { GL11.glDisable(GL12_RESCALE_NORMAL); }
    public static void enableNormalize() { GL11.glEnable(GL11.GL_NORMALIZE); }
    public static void enableFog() { GL11.glEnable(GL11.GL_FOG); }
    public static void disableFog() { GL11.glDisable(GL11.GL_FOG); }
    public static void enableLineSmooth() { GL11.glEnable(GL11.GL_LINE_SMOOTH); }
    public static void disableLineSmooth() { GL11.glDisable(GL11.GL_LINE_SMOOTH); }
    public static void shadeModel(int mode) { GL11.glShadeModel(mode); }
    public static void lineWidth(float width) { GL11.glLineWidth(width); }
    public static void clear(int mask) { GL11.glClear(mask); }

    public static void enableOutline() { enableColorMaterial(); }
    public static void pushOutlineState() { enableColorMaterial(); }
    public static void popOutlineState() { disableOutlineMode(); }
    public static void enableOutlineMode(int color) {
        GL11.glColor4f((color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F, 1.0F);
    }
    public static void disableOutlineMode() { resetColor(); }
    public static void enableState(ModelRenderState state) { enableBlend(); }
    public static void disableState(ModelRenderState state) { disableBlend(); }
    public static void beginTextureSlot(Profile profile) { }
    public static void endTextureSlot(Profile profile) { }
    public static void resetState() { }

    public static void setActiveTexture(int unit) { GL13.glActiveTexture(unit); }
    public static void bindTexture(int texture) { GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture); }
    public static void bindCurrentTexture() { }
    public static void texParameter(int target, int pname, int param) { GL11.glTexParameteri(target, pname, param); }
    public static void texEnvParam(int target, int pname, int param) { GL11.glTexEnvi(target, pname, param); }
    public static void texEnvColor(int target, int pname, FloatBuffer params) { GL11.glTexEnv(target, pname, params); }
    public static void texGen(TexGen coord, int mode) { GL11.glTexGeni(coord.coord, GL11.GL_TEXTURE_GEN_MODE, mode); }
    public static void texGen(TexGen coord, int pname, FloatBuffer params) { GL11.glTexGen(coord.coord, pname, params); }
    public static void enableTexGen(TexGen coord) { GL11.glEnable(coord.capability); }
    public static void disableTexGen(TexGen coord) { GL11.glDisable(coord.capability); }
    public static void getTexImage(int target, int level, int format, int type, IntBuffer pixels) { GL11.glGetTexImage(target, level, format, type, pixels); }
    public static void readPixels(int x, int y, int width, int height, int format, int type, IntBuffer pixels) { GL11.glReadPixels(x, y, width, height, format, type, pixels); }
    public static void pixelStore(int pname, int param) { GL11.glPixelStorei(pname, param); }

    public static void begin(int mode) { GL11.glBegin(mode); }
    public static void end() { GL11.glEnd(); }
    public static void texCoord(float u, float v) { GL11.glTexCoord2f(u, v); }
    public static void callList(int list) { GL11.glCallList(list); }
    public static void setMode(int list, int mode) { GL11.glNewList(list, mode); }
    public static void cleanup() { GL11.glEndList(); }
    public static void enableClientState(int cap) { GL11.glEnableClientState(cap); }
    public static void disableClientState(int cap) { GL11.glDisableClientState(cap); }
    public static void vertexPointer(int size, int type, int stride, ByteBuffer buffer) { GL11.glVertexPointer(size, type, stride, buffer); }
    public static void colorPointer(int size, int type, int stride, ByteBuffer buffer) { GL11.glColorPointer(size, type, stride, buffer); }
    public static void texCoordPointer(int size, int type, int stride, ByteBuffer buffer) { GL11.glTexCoordPointer(size, type, stride, buffer); }
    public static void normalPointer(int type, int stride, ByteBuffer buffer) { GL11.glNormalPointer(type, stride, buffer); }
    public static void vertexPointerOffset(int size, int type, int stride, int offset) { GL11.glVertexPointer(size, type, stride, offset); }
    public static void colorPointerOffset(int size, int type, int stride, int offset) { GL11.glColorPointer(size, type, stride, offset); }
    public static void texCoordPointerOffset(int size, int type, int stride, int offset) { GL11.glTexCoordPointer(size, type, stride, offset); }
    public static void drawArrays(int mode, int first, int count) { GL11.glDrawArrays(mode, first, count); }

    private static final int GL12_RESCALE_NORMAL = 32826;

    public enum SourceFactor {
        ONE(1), ZERO(0), SRC_ALPHA(770), SRC_COLOR(768);

        public final int factor;

        SourceFactor(int factor) { this.factor = factor; }
    }

    public enum DestFactor {
        ONE(1), ZERO(0), ONE_MINUS_SRC_ALPHA(771);

        public final int factor;

        DestFactor(int factor) { this.factor = factor; }
    }

    public enum CullFace {
        FRONT(GL11.GL_FRONT), BACK(GL11.GL_BACK);

        public final int mode;

        CullFace(int mode) { this.mode = mode; }
    }

    public enum TexGen {
        COORD_S(GL11.GL_S, GL11.GL_TEXTURE_GEN_S), COORD_T(GL11.GL_T, GL11.GL_TEXTURE_GEN_T), COORD_R(GL11.GL_R, GL11.GL_TEXTURE_GEN_R);

        public final int coord;
        public final int capability;

        TexGen(int coord, int capability) { this.coord = coord; this.capability = capability; }
    }

    public enum ModelRenderState { TRANSPARENT_MODEL }

    public enum Profile { PLAYER_SKIN }
}
