/*
 * Predicts and draws the flight paths of projectiles in the loaded world. On each WorldJoinEvent
 * the enabled projectile kinds are stepped forward by simulateTrajectory, which appends straight
 * line pieces to the shared segments list. On the POST stage of each RenderEvent3 that list is
 * drawn as GL lines in world space. The list is only cleared and refilled on world join, so
 * between joins the same segments are drawn every frame. In Static mode every piece uses the
 * chosen color; in Client mode each piece keeps the fading color stored when it was simulated.
 */
package app.render;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

@Module.ModuleInfo(name = "Prediction", description = "Prediction", category = "Рисует траекторию стрел, эндер-перлов, снежков и т.д", categoryType = ModuleCategory.RENDER)
public class PredictionESP extends Module {
    private final BooleanProperty enderPearls;
    private final BooleanProperty arrows;
    private final BooleanProperty snowballs;
    private final BooleanProperty eggs;
    private final BooleanProperty potions;
    private final BooleanProperty fishingRods;
    private final ModeProperty mode;

    /**
     * ARGB color for Static mode, shown in the settings only while the mode is not Client.
     */
    private final NumberProperty color;

    public PredictionESP() {
        mode = new ModeProperty("Режим", "Client", "Client", "Static");
        GroupProperty entities = new GroupProperty("Выбор объектов",
                enderPearls = new BooleanProperty("Эндер пёрлы", true),
                arrows = new BooleanProperty("Стрелы", false),
                snowballs = new BooleanProperty("Снежки", false),
                eggs = new BooleanProperty("Яйца", false),
                potions = new BooleanProperty("Зелья", false),
                fishingRods = new BooleanProperty("Удочки", false));
        color = new NumberProperty("Цвет", -1).setVisible(() -> !mode.value.equals("Client"));
        addProperties(mode, entities, color);
    }

    /**
     * Line pieces appended by simulateTrajectory and drawn on each render; cleared only when a
     * world is joined.
     */
    private final List<Segment> segments = new ArrayList<>();

    @Override
    public void onEvent(Event eventIn) {
        if (eventIn instanceof WorldJoinEvent) {
            segments.clear();
            for (Entity entity : mc.world.loadedEntityList) {
                if (enderPearls.getValue() && entity instanceof ThrownEnderPearl) {
                    // Each kind passes its own gravity per step, its drag factor in water, and
                    // whether the block trace may pass blocks without a collision box; pearls,
                    // snowballs and eggs share 0.03 and 0.80.
                    this.simulateTrajectory(entity, 0.03f, 0.80F, false);
                } else if (entity instanceof AbstractArrow && arrows.getValue()) {
                    // An arrow whose position did not change since the previous tick is not
                    // moving, so no path is simulated for it.
                    if (entity.prevPosX == entity.posX && entity.prevPosY == entity.posY && entity.prevPosZ == entity.posZ) {
                        continue;
                    }
                    this.simulateTrajectory(entity, 0.05f, 0.60F, true);
                } else if (snowballs.getValue() && entity instanceof Snowball) {
                    this.simulateTrajectory(entity, 0.03f, 0.80F, false);
                } else if (eggs.getValue() && entity instanceof ThrownEgg) {
                    this.simulateTrajectory(entity, 0.03f, 0.80F, false);
                } else if (potions.getValue() && entity instanceof ThrownPotion) {
                    this.simulateTrajectory(entity, 0.05f, 0.80F, false);
                } else if (fishingRods.getValue() && entity instanceof FishHook) {
                    FishHook entityfishhook = (FishHook)entity;
                    // Only a hook still in the air gets a path; hooks in other states are skipped.
                    if(entityfishhook.getState() == FishHook.HookState.FLYING) {
                        this.simulateTrajectory(entity, 0.05f, 0.80F, true);
                    }
                }
            }
        }
        if (eventIn instanceof RenderEvent3) {
            RenderEvent3 rendering = (RenderEvent3) eventIn;
            // Lines are drawn once per frame, at the POST stage only.
            if(rendering.getStage() != RenderEvent3.RenderStage.POST) return;
            GlState.pushState();
            // The segments are in world coordinates; the camera draws relative to its position.
            EntityRenderDispatcher erm = mc.getRenderManager();
            GL11.glTranslated(-erm.getRenderPosX(), -erm.getRenderPosY(), -erm.getRenderPosZ());
            GlState.enableBlend();
            GL11.glEnable(GL11.GL_LINE_SMOOTH);
            GlState.disableTexture2D();
            GlState.disableLighting();
            GlState.disableAlpha();
            // Depth writes are turned off so the lines write no depth; they are turned back on
            // after glEnd.
            GlState.depthMask(false);
            GlState.disableCull();
            GlState.blendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
            GlState.enableLineSmooth();
            GlState.lineWidth(1.5F);
            // GL_LINES takes vertices in pairs, so each segment emits exactly two vertices, one
            // for each end.
            GL11.glBegin(GL11.GL_LINES);
            if(mode.value.equals("Static")) {
                Drawing.setColorArgb(color.getValue());
            }
            for (Segment segment : segments) {
                if(mode.value.equals("Client")) {
                    // In Client mode the color is set per segment, before its pair of vertices.
                    Drawing.setColorArgb(segment.color);
                }
                GL11.glVertex3d(segment.endX, segment.endY, segment.endZ);
                GL11.glVertex3d(segment.startX, segment.startY, segment.startZ);
            }
            GL11.glEnd();
            GlState.disableLineSmooth();
            GlState.depthMask(true);
            GlState.enableAlpha();
            GlState.enableTexture2D();
            GlState.enableDepth();
            GL11.glDisable(GL11.GL_LINE_SMOOTH);
            GlState.popState();
        }
    }

    /**
     * Steps a copy of the entity's position and motion for up to 360 ticks, stops at the first
     * entity or block hit, and appends one Segment per step. Nothing is added when the entity's
     * box already overlaps a collision box.
     */
    private void simulateTrajectory(Entity entity, double gravity, float waterDrag, boolean ignoreBlocksWithoutBox) {
        if (!mc.world.getCollisionBoxes(entity, entity.getBoundingBox()).isEmpty()) {
            return;
        }

        double startX2 = entity.posX;
        double startY2 = entity.posY;
        double startZ2 = entity.posZ;
        double motionX = entity.motionX;
        double motionY = entity.motionY;
        double motionZ = entity.motionZ;
        boolean hasHit = false;

        // Each pass moves by the current motion and only then applies drag and gravity, so a
        // velocity change takes effect on the next step. Example with pearl gravity 0.03 and
        // motionY 0: the first step moves 0 down, motionY becomes -0.03, and the second step moves
        // 0.03 down.
        for (int i = 0; i < 360; ++i) {
            Vec3d vec31 = new Vec3d(startX2, startY2, startZ2);
            startX2 += motionX;
            startY2 += motionY;
            startZ2 += motionZ;
            // Air drag is 0.99 per step; the water check uses the block at the new position, and
            // the chosen factor scales all three axes.
            float f1 = 0.99F;
            BlockPos pos = new BlockPos(startX2, startY2, startZ2);
            if (mc.world.getBlockState(pos).getBlock() == Blocks.WATER) {
                f1 = waterDrag;
            }

            motionX *= f1;
            motionY *= f1;
            motionZ *= f1;
            if (!entity.hasNoGravity()) {
                motionY -= gravity;
            }

            for (Entity entity1 : mc.world.loadedEntityList) {
                if (entity1 == entity) {
                    continue;
                }
                // Each other entity's box is widened by half the projectile's width and tested
                // against the straight piece from the previous to the new position. The first hit
                // in list order clamps the end point, and later entities are not checked.
                RayTraceResult raytraceresult = entity1.getBoundingBox().expand(entity.width / 2f).calculateIntercept(vec31,
                        new Vec3d(startX2, startY2, startZ2));
                if (raytraceresult == null) {
                    continue;
                }
                startX2 = raytraceresult.hitVec.x;
                startY2 = raytraceresult.hitVec.y;
                startZ2 = raytraceresult.hitVec.z;
                hasHit = true;
                break;
            }

            // The block trace runs from the previous position to the end point, which may already
            // be clamped by an entity hit, so a block in front of that entity wins.
            RayTraceResult raytraceresult2 = mc.world.rayTraceBlocks(vec31, new Vec3d(startX2, startY2, startZ2), false, ignoreBlocksWithoutBox, false);
            if (raytraceresult2 != null) {
                startX2 = raytraceresult2.hitVec.x;
                startY2 = raytraceresult2.hitVec.y;
                startZ2 = raytraceresult2.hitVec.z;
                hasHit = true;
            }
            int dec = 255;
            int rainbow = 45;
            // This reduces to i * 45: the first piece gets alpha 0, the second 45, the third 90.
            final int alpha = Math.max(0, (255 - (dec - (i * rainbow))));

            // The new position is stored as start and the previous position as end; the hud color
            // index advances by 10 per step.
            segments.add(new Segment(startX2, startY2, startZ2, vec31.x, vec31.y, vec31.z, Drawing.withAlpha(ModUtils.getHudColor(i * 10), alpha)));

            // The segment reaching the hit point is added before the loop ends.
            if (hasHit)
                return;
        }
    }

    /**
     * One straight piece of a predicted path, with its own ARGB color used when the mode is
     * Client.
     */
    class Segment {
        public final double startX, startY, startZ;
        public final double endX, endY, endZ;
        final int color;

        public Segment(double startX, double startY, double startZ, double endX, double endY, double endZ, int color) {
            this.startX = startX;
            this.startY = startY;
            this.startZ = startZ;
            this.endX = endX;
            this.endY = endY;
            this.endZ = endZ;
            this.color = color;
        }
    }

}
