/*
 * Draws a colored outline and a blurred glow around players in two stages per frame. At the POST
 * stage of RenderEvent3 the visible players are rendered alone into entityFramebuffer. The later
 * RenderTickEvent reads that texture with the outline shader in two directional passes, then blurs
 * it with the glow shader horizontally into glowFramebuffer and vertically onto the main
 * framebuffer. The entities list filled in the first stage decides whether the second stage runs
 * at all. Both stages do nothing while GlCapabilities.isShaders() reports true.
 */
package app.render;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GL20;

@Module.ModuleInfo(name = "ShaderESP", description = "Shader ESP", category = "Обводка игроков", categoryType = ModuleCategory.RENDER)
public class ShaderESP extends Module {

    private final ModeProperty mode;
    private final NumberProperty color;

    private final SliderProperty radius;
    private final SliderProperty opacity;

    private final ShaderProgram outlineShader = new ShaderProgram("celestial/shaders/outline.frag");

    private final ShaderProgram glowShader = new ShaderProgram("glow_esp");

    private final List<Entity> entities = new ArrayList<>();
    /**
     * Both are replaced on every POST render by FramebufferUtils.recreate; entityFramebuffer holds
     * the players alone, and glowFramebuffer holds the horizontal blur result.
     */
    public Framebuffer entityFramebuffer, glowFramebuffer;

    public ShaderESP() {

        this.mode = new ModeProperty("Режим", "Client", "Client", "Static");

        this.color = new NumberProperty("Цвет", -4299265)
                .setVisible(() -> mode.value.equals("Static"))
                .setAvailable(() -> false);

        this.radius = new SliderProperty("Радиус", 10F, 3F, 50F, 1F);

        // Sent to the glow shader as its exposure value, from 1 to 3 in steps of 0.5.
        this.opacity = new SliderProperty("Прозрачность", 3F, 1F, 3F, 0.5F);

        addProperties(mode, color, radius, opacity);
    }

    @Override
    public void onEnable(final Module module) {
        // When shaders are active the module switches itself off and warns in chat. The check
        // applies only when this module is the one being enabled, and the parent call still runs
        // afterwards.
        if (module == this && GlCapabilities.isShaders()) {
            setEnabled(false);
            ModUtils.sendMessage(ChatColor.RED + "ShaderESP: " + ChatColor.RESET + "Пожалуйста выключите шейдеры!");
        }

        super.onEnable(module);
    }

    private void updateFramebuffers() {
        this.entityFramebuffer = FramebufferUtils.recreate(this.entityFramebuffer);
        this.glowFramebuffer = FramebufferUtils.recreate(this.glowFramebuffer);
    }

    /**
     * The argument is an offset into the hud color; in Static mode it is ignored and every call
     * returns the same color.
     */
    private int getColor(int additional) {
        return mode.value.equals("Static") ? color.getValue() : ModUtils.getHudColor(additional);
    }

    private void collectEntities() {
        entities.clear();

        for (Entity entity : mc.world.loadedEntityList) {
            if (!Drawing.isVisible(entity)) continue;
            // The local player is kept only outside first person, where thirdPersonView is
            // nonzero.
            if (entity == mc.player && mc.gameSettings.thirdPersonView == 0) continue;
            if (!(entity instanceof AbstractPlayerEntity)) continue;

            entities.add(entity);
        }
    }

    /**
     * The x and y arguments choose the blur axis: (1, 0) is horizontal and (0, 1) is vertical.
     */
    private void setGlowUniforms(float x, float y) {
        int firstColor = getColor(0);
        int secondColor = getColor(90);
        int thirdColor = getColor(180);
        int fourColor = getColor(270);
        // Five hud colors at offsets 0 to 360 in steps of 90 feed color1 to color5, each split
        // into red, green and blue divided by 255.
        int fiveColor = getColor(360);

        glowShader.setUniform("texture", new int[]{0});
        // The textureToCheck sampler reads texture unit 16, where the first glow pass binds the
        // entity texture.
        glowShader.setUniform("textureToCheck", new int[]{16});
        glowShader.setUniform("radius", radius.getValue());
        glowShader.setUniform("texelSize", 1F / mc.displayWidth, 1F / mc.displayHeight);
        glowShader.setUniform("direction", x, y);
        glowShader.setUniform("color1", (float) Drawing.red(firstColor) / 255F, (float) Drawing.green(firstColor) / 255F, (float) Drawing.blue(firstColor) / 255F);
        glowShader.setUniform("color2", (float) Drawing.red(secondColor) / 255F, (float) Drawing.green(secondColor) / 255F, (float) Drawing.blue(secondColor) / 255F);
        glowShader.setUniform("color3", (float) Drawing.red(thirdColor) / 255F, (float) Drawing.green(thirdColor) / 255F, (float) Drawing.blue(thirdColor) / 255F);
        glowShader.setUniform("color4", (float) Drawing.red(fourColor) / 255F, (float) Drawing.green(fourColor) / 255F, (float) Drawing.blue(fourColor) / 255F);
        glowShader.setUniform("color5", (float) Drawing.red(fiveColor) / 255F, (float) Drawing.green(fiveColor) / 255F, (float) Drawing.blue(fiveColor) / 255F);
        glowShader.setUniform("exposure", opacity.getValue());
        glowShader.setUniform("avoidTexture", new int[]{1});
        // The millisecond clock modulo 1,000,000, divided by 500, gives a value that rises by 2
        // per second and wraps below 2000.
        glowShader.setUniform("time", (System.currentTimeMillis() % 1000000L) / 500.0F);

        // 256 floats leave room for the largest radius of 50. Weight i uses sigma radius / 2, so
        // radius 10 writes 10 weights with sigma 5.
        FloatBuffer weightBuffer = BufferUtils.createFloatBuffer(256);
        for (int i = 1; i <= radius.getValue(); i ++) {
            weightBuffer.put(RandomUtil.gaussianWeight(i, radius.getValue() / 2F));
        }
        // Rewinding puts the position back at 0 so glUniform1 uploads from the first weight;
        // without it the upload would start after the written weights.
        weightBuffer.rewind();
        GL20.glUniform1(glowShader.getUniformLocation("weights"), weightBuffer);
    }

    private void setOutlineUniforms(float x, float y) {
        int firstColor = getColor(1);

        outlineShader.setUniform("texture", new int[]{0});
        // The outline uses two thirds of the slider radius, so 10 becomes about 6.67.
        outlineShader.setUniform("radius", radius.getValue() / 1.5F);
        outlineShader.setUniform("texelSize", 1F / mc.displayWidth, 1F / mc.displayHeight);
        outlineShader.setUniform("direction", x, y);
        outlineShader.setUniform("color", (float) Drawing.red(firstColor) / 255F, (float) Drawing.green(firstColor) / 255F, (float) Drawing.blue(firstColor) / 255F);
    }

    private void renderEntities(float ticks) {
        EntityRenderDispatcher entityRendererManager = mc.getRenderManager();

        entities.forEach(entity -> {
            // renderingDebug is raised only around each entity's render call and reset right after
            // it.
            entityRendererManager.renderingDebug = true;
            entityRendererManager.renderEntity(entity, ticks, false);
            entityRendererManager.renderingDebug = false;
        });
    }

    /** The bound texture over the whole screen, through the bound shader. */
    private static void drawScreen(Event event) {
        // Width and height come from the scaled viewport of the RenderTickEvent, so this helper
        // must only receive that event type.
        Viewport viewport = ((RenderTickEvent) event).getStack();
        ShaderProgram.drawScreenQuad(0.0F, 0.0F, (float) viewport.getScaledWidth(), (float) viewport.getScaledHeight());
    }

    @Override
    public void onEvent(Event event) {
        if (event instanceof RenderTickEvent) {
            if (GlCapabilities.isShaders())
                return;

            // render player outline
            if (entityFramebuffer != null && entities.size() > 0) {
                GlState.enableDepth();
                GlState.alphaFunc(GL11.GL_GREATER, 0.0f);
                GlState.enableLineSmooth();
                GlState.blendFuncSeparate(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);

                // render outline: each pass reads the entity texture and draws its band to the screen
                outlineShader.init();
                // The first outline pass uses direction (0, 1) and the second uses (1, 0), both
                // reading the unchanged entity texture.
                setOutlineUniforms(0, 1);

                Drawing.bindTexture(entityFramebuffer.framebufferTexture);
                drawScreen(event);
                ShaderProgram.unbind();

                outlineShader.init();
                setOutlineUniforms(1, 0);

                Drawing.bindTexture(entityFramebuffer.framebufferTexture);
                drawScreen(event);
                ShaderProgram.unbind();

                outlineShader.unload();

                GlState.color(1.0F, 1.0F, 1.0F, 1.0F);

                // render bloom
                glowFramebuffer.bind();
                // The horizontal glow pass is drawn off screen into the cleared glowFramebuffer.
                glowFramebuffer.clear(true);

                glowShader.init();
                setGlowUniforms(1, 0);

                GL13.glActiveTexture(GL13.GL_TEXTURE16);
                GL11.glBindTexture(GL11.GL_TEXTURE_2D, entityFramebuffer.framebufferTexture);

                Drawing.bindTexture(entityFramebuffer.framebufferTexture);
                drawScreen(event);
                ShaderProgram.unbind();

                glowShader.unload();

                glowFramebuffer.unbind();

                // The vertical pass is drawn onto the main framebuffer, reading the horizontal
                // result from glowFramebuffer.
                mc.getFramebuffer().bind(true);
                glowShader.init();
                setGlowUniforms(0, 1);

                // Unit 0 is made active again so the glow texture binds where the texture sampler
                // reads, while unit 16 keeps the entity texture from the first pass.
                GL13.glActiveTexture(GL13.GL_TEXTURE0);

                Drawing.bindTexture(glowFramebuffer.framebufferTexture);
                drawScreen(event);
                ShaderProgram.unbind();

                glowShader.unload();
            }
        }

        if (event instanceof RenderEvent3) {
            RenderEvent3 rendering = (RenderEvent3) event;

            if (GlCapabilities.isShaders() || rendering.getStage() != RenderEvent3.RenderStage.POST)
                return;

            // Both framebuffers are assigned here together, before any draw; the tick pass checks
            // only entityFramebuffer for null.
            updateFramebuffers();
            collectEntities();

            entityFramebuffer.bind();
            // Clearing before drawing leaves only this frame's players in the texture that both
            // shaders read.
            entityFramebuffer.clear(true);

            renderEntities(rendering.getPartialTicks());

            entityFramebuffer.unbind();
            // The main framebuffer is bound again so the rest of the frame draws into it as
            // before.
            mc.getFramebuffer().bind(true);
        }
    }
}
