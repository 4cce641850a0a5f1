/*
 * Draws expanding, fading rings on the ground where tracked entities stand, in world space after
 * the world pass. Circles are collected into a list of JumpCircle records when a WorldJoinEvent
 * arrives, and the list is cleared when this module is toggled. On each POST-stage RenderEvent3,
 * every circle's age is eased toward the radius setting, and its alpha falls as age grows.
 * drawCircle then emits the ring as quads into the shared ColorPickerPanel buffer, which is opened
 * and uploaded around the loop. The mode picks either a fixed colour or a colour that varies with
 * angle.
 */
package app.render;

import java.util.List;

import org.lwjgl.opengl.GL11;

@Module.ModuleInfo(
   name = "JumpCircles",
   description = "Jump Circles",
   category = "Добавляет анимацию прыжка под вами",
   categoryType = ModuleCategory.RENDER
)
public class JumpCirclesModule extends Module {
   public final GroupProperty targetSelection;
   public final BooleanProperty self;
   public final BooleanProperty otherPlayers;
   private final ModeProperty mode;
   private final NumberProperty color;
   private final SliderProperty radius;
   private final SliderProperty glowRadius;
   private final SliderProperty speed;
   /**
    * Holds at most 20 entries, as passed to BoundedList.
    */
   private final List<JumpCirclesModule.JumpCircle> circles = new BoundedList<>(20);
   private final SmoothValue animator = new SmoothValue();

   public JumpCirclesModule() {
      this.targetSelection = new GroupProperty(
         "Выбор целей",
         this.self = new BooleanProperty("Себя", true),
         this.otherPlayers = new BooleanProperty("Другие игроки", false)
      );
      this.mode = new ModeProperty("Режим", "Client", new String[]{"Client", "Static"});
      this.color = new NumberProperty("Цвет", -1).setVisible(() -> this.mode.value.equals("Static")).setAvailable(() -> true);
      this.radius = new SliderProperty("Радиус", 1.0F, 1.0F, 3.0F, 0.1F);
      this.glowRadius = new SliderProperty("Радиус свечения", 3.0F, 1.0F, 3.0F, 0.5F);
      this.speed = new SliderProperty("Скорость", 0.1F, 0.1F, 0.3F, 0.01F);
      this.addProperties(this.mode, this.targetSelection, this.color, this.radius, this.glowRadius, this.speed);
   }

   /**
    * Rejects players unless otherPlayers is on, as well as dead entities, entities flagged
    * needsSync, entities whose idleTime is not exactly 1, and any more than 16 blocks from the
    * local player.
    */
   private boolean isValidTarget(LivingEntity entity) {
      if (entity == null) {
         return false;
      } else if (entity instanceof AbstractPlayerEntity && !this.otherPlayers.getValue()) {
         return false;
      } else if (!entity.isAlive()) {
         return false;
      } else if (entity.needsSync) {
         return false;
      } else if (entity.idleTime != 1) {
         return false;
      } else if (mc.player.distanceTo(entity) > 16.0F) {
         return false;
      } else {
         return mc.player == null ? false : mc.world != null;
      }
   }

   @Override
   public void onEvent(Event event) {
      float timerValue;
      if (event instanceof ModuleToggleEvent toggleEvent && toggleEvent.getModule() == this) {
         this.circles.clear();
      }

      if (event instanceof WorldJoinEvent) {
         for (Entity entity : mc.world.getEntities()) {
            if (entity instanceof LivingEntity livingEntity && entity != mc.player && this.isValidTarget(livingEntity)) {
               // Spawns the ring 0.13 below the entity's feet, at its position at the moment of
               // the event.
               this.getCircles().add(new JumpCirclesModule.JumpCircle((float)entity.posX, (float)entity.posY - 0.13F, (float)entity.posZ));
            }
         }

         // Drops circles whose age has nearly reached the radius setting, meaning their animation
         // is finished.
         this.circles.removeIf(circle -> circle.age > this.radius.getValue() - 0.05);
      }

      if (event instanceof RenderEvent3 renderEvent) {
         if (renderEvent.getStage() != RenderEvent3.RenderStage.POST) {
            return;
         }

         // Depth writes are off so the translucent rings do not hide each other. Cull face is off
         // so the winding of each quad does not matter.
         GlState.pushState();
         // The circles are in world coordinates; the camera draws relative to its position.
         EntityRenderDispatcher renderManager = mc.getRenderManager();
         // Shifts the origin so circle coordinates can be passed as absolute world positions.
         GL11.glTranslated(-renderManager.getRenderPosX(), -renderManager.getRenderPosY(), -renderManager.getRenderPosZ());
         GlState.disableCull();
         GlState.depthMask(false);
         GlState.disableTexture2D();
         GlState.enableBlend();
         // Additive blending. Smooth shading spreads vertex alpha across each quad.
         GlState.blendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
         GlState.shadeModel(GL11.GL_SMOOTH);
         GL11.glDisable(GL11.GL_CULL_FACE);
         // drawQuad emits four vertices per call to match the quads mode.
         ColorPickerPanel.buffer.begin(GL11.GL_QUADS, DefaultVertexFormats.POSITION_COLOR);

         for (JumpCirclesModule.JumpCircle circle : this.circles) {
            timerValue = this.radius.getValue();
            // Eases age toward the radius each frame at speed / 250, so with the 0.1 default each
            // step covers 0.0004 of the remaining gap.
            circle.age = (float)this.animator.easeTo(circle.age, timerValue, this.speed.getValue() / 250.0F);
            int alpha = this.mode.value.equals("Static") ? Drawing.alpha(this.color.getValue()) : 255;
            float alphaScale = 0.0F;
            if (circle.age > circle.age / 6.0F) {
               alphaScale = circle.age / 6.0F;
            }

            // For positive ages this equals alpha - age / 6 * 2000 / radius; at radius 1, age 0.3
            // gives 255 - 100 = 155, and the ring is fully transparent by about age 0.77.
            float finalAlpha = alpha - alphaScale * 2000.0F / this.radius.getValue();
            this.drawCircle(circle, circle.age, finalAlpha, this.glowRadius.getValue() * 20.0F);
         }

         ColorPickerPanel.tessellator.upload();
         GlState.enableTexture2D();
         GL11.glEnable(GL11.GL_CULL_FACE);
         GlState.shadeModel(GL11.GL_FLAT);
         GlState.blendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
         GlState.disableRescaleNormal();
         GlState.enableAlpha();
         GlState.disableBlend();
         GlState.depthMask(true);
         GlState.popState();
      }
   }

   /**
    * Draws 45 segments of 8 degrees at a fixed height y, so the ring lies flat on the ground.
    */
   private void drawCircle(JumpCirclesModule.JumpCircle circle, float radius, float alpha, float maxRadius) {
      String mode = this.mode.value;
      int mainColor = this.color.getValue();
      // Seeds the colour of the first segment's starting edge; in Client mode it is the HUD colour
      // at angle 0.
      int currentColor = mode.equals("Static") ? mainColor : ModUtils.getHudColor(0.0F);
      double x = circle.x;
      double y = circle.y;
      double z = circle.z;
      if (alpha <= 0.0F) {
         alpha = 0.0F;
      }

      float f = (float) (Math.PI / 180);
      float step = 8.0F;

      for (float angle = 0.0F; angle < 360.0F; angle += step) {
         double currentSin = Math.sin((angle - 8.0F) * f);
         double currentCos = Math.cos((angle - 8.0F) * f);
         double nextSin = Math.sin(angle * f);
         double nextCos = Math.cos(angle * f);
         // maxRadius is glowRadius * 20, so a glow of 3 gives 60 and, for radius 1, an inner edge
         // at 0.4 and a middle edge at 1.6.
         double innerRadius = radius - radius / 100.0F * maxRadius;
         if (mode.equals("Client")) {
            mainColor = ModUtils.getHudColor(angle);
         }

         // Внутренний
         this.drawQuad(radius, (int)alpha, mainColor, currentColor, innerRadius, nextSin, nextCos, currentSin, currentCos, x, y, z);

         // Средний
         double middleRadius = radius + radius / 100.0F * maxRadius;
         this.drawQuad(radius, (int)alpha, mainColor, currentColor, middleRadius, nextSin, nextCos, currentSin, currentCos, x, y, z);

         // Градиент
         double outerDiff = (radius - middleRadius) / 8.0;
         double outerRadius = radius + outerDiff;
         this.drawQuad(radius, (int)alpha, mainColor, currentColor, outerRadius, nextSin, nextCos, currentSin, currentCos, x, y, z);

         // Цвет текущего сегмента становится начальным для следующего
         currentColor = mainColor;
      }
   }

   /**
    * Emits one quad that is fully opaque along the ring at radius and transparent at outerRadius,
    * shading from gradientColor at the previous angle to color at the current one.
    */
   private void drawQuad(
      float radius,
      int alpha,
      int color,
      int gradientColor,
      double outerRadius,
      double nextSin,
      double nextCos,
      double currentSin,
      double currentCos,
      double x,
      double y,
      double z
   ) {
      ColorPickerPanel.buffer.pos(x + currentSin * outerRadius, y, z + currentCos * outerRadius).color(gradientColor, 0).endVertex();
      ColorPickerPanel.buffer.pos(x + currentSin * radius, y, z + currentCos * radius).color(gradientColor, alpha).endVertex();
      ColorPickerPanel.buffer.pos(x + nextSin * radius, y, z + nextCos * radius).color(color, alpha).endVertex();
      ColorPickerPanel.buffer.pos(x + nextSin * outerRadius, y, z + nextCos * outerRadius).color(color, 0).endVertex();
   }

   public List<JumpCirclesModule.JumpCircle> getCircles() {
      return this.circles;
   }

   public static class JumpCircle {
      public final float x;
      public final float y;
      public final float z;
      public float age = 0.0F;

      public JumpCircle(float x, float y, float z) {
         this.x = x;
         this.y = y;
         this.z = z;
      }
   }
}
