package app.render;

import baritone.api.BaritoneAPI;
import baritone.api.process.IBaritoneProcess;

import java.util.Iterator;
import java.util.UUID;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class ModUtils implements Drawable {
   private static final String PREFIX = ChatColor.GRAY
      + "("
      + ChatColor.LIGHT_PURPLE
      + "Celestial"
      + ChatColor.GRAY
      + ") "
      + ChatColor.RESET
      + "§8» §f";
   public static ServerData serverData;
   private static UUID pvpRegionId;
   public static boolean inPvp;
   public static boolean serverFlag;
   public static long lastTime = 0L;
   public static final KeyBinding[] SETTINGS_KEYS = new KeyBinding[]{
      mc.gameSettings.keyLeft, mc.gameSettings.keyRight, mc.gameSettings.keyForward, mc.gameSettings.keyBack
   };

   public static void sendMessage(Object message) {
      mc.player.sendMessage(new ChatMessage2(PREFIX + ChatColor.BOLD + message));
   }

   public static boolean isServerFlag() {
      return serverFlag;
   }

   public static boolean isSunMc() {
      return serverNameContains("sunmc");
   }

   public static boolean isStorm() {
      return serverNameContains("storm");
   }

   public static boolean serverNameContains(String text) {
      if (!mc.isSingleplayer() && mc.getCurrentServerData() != null) {
         return mc.getCurrentServerData().ip.toLowerCase().contains(text);
      } else {
         return false;
      }
   }

   public static void onRegionUpdate(BossBarPacket packet) {
      switch(packet.getAction()) {
         case ADD:
            if (ChatUtils.stripFormatting(packet.getName().getFormattedText()).toLowerCase().contains("pvp")) {
               inPvp = true;
               pvpRegionId = packet.getUuid();
            }
            break;
         case REMOVE:
            if (packet.getUuid().equals(pvpRegionId)) {
               inPvp = false;
            }
            break;
         default:
            break;
      }
   }

   public static boolean isBaritoneActive() {
      return BaritoneAPI.getProvider()
         .getPrimaryBaritone()
         .getPathingControlManager()
         .getManager()
         .getProcesses()
         .stream()
         .anyMatch(IBaritoneProcess::isActive);
   }

   public static boolean isIgnored(String name) {
      return IgnoreCommand.ignored.contains(name);
   }

   // negative codes are mouse buttons offset by -100
   public static boolean isKeyPressed(int key) {
      if (key != 0 && key < 256) {
         return key < 0 ? Mouse.isButtonDown(key + 100) : Keyboard.isKeyDown(key);
      } else {
         return false;
      }
   }

   public static String getKeyName(int key) {
      if (key < 0) {
         String name;
         switch(key) {
            case -100:
               name = LanguageSetup.translate("key.mouse.left");
               break;
            case -99:
               name = LanguageSetup.translate("key.mouse.right");
               break;
            case -98:
               name = LanguageSetup.translate("key.mouse.middle");
               break;
            default:
               name = LanguageSetup.translate("key.mouseButton", key + 101);
         }

         return name;
      } else {
         return key < 256
            ? Keyboard.getKeyName(key)
            : String.format("%c", (char)(key - 256)).toUpperCase();
      }
   }

   public static boolean isNetheriteItem(ItemStack stack) {
      return ProtocolVersions.getInstance().getVersion() > 340 && stack.TO() && stack.getDisplayName().contains("Netherite");
   }

   public static boolean canRenderLayer(int layer) {
      if (RotationEvent.yawChanged) {
         return layer > 2;
      } else if (mc.objectMouseOver != null && mc.objectMouseOver.typeOfHit == RayTraceResult.Type.BLOCK) {
         return mc.world.getBlockState(mc.objectMouseOver.getBlockPos()).getMaterial() != Block2.AIR
            ? layer > 2
            : true;
      } else {
         return true;
      }
   }

   public static float getHiddenOffset(float progress) {
      return -40.0F * (1.0F - progress);
   }

   public static void updateEntityVisibility() {
      Iterator iterator = Client.instance.moduleManager.getModules().iterator();

      while(true) {
         Module module;
         do {
            if (!iterator.hasNext()) {
               return;
            }

            module = (Module)iterator.next();
         } while(!(module instanceof DropMarker));

         if (module.isDisabler() || AccessState.bypassed) {
            module.setDisablerAllowed(true);
         } else if (module.isEnabled()) {
            module.setDisablerAllowed(false);
            module.onDisable(module);
         }
      }
   }

   public static String getGriefRegion() {
      try {
         Scoreboard scoreboard = mc.world.getScoreboard();
         StringBuilder builder = new StringBuilder();
         Iterator iterator = scoreboard.getScores().iterator();

         while(iterator.hasNext()) {
            ScoreboardScore score = (ScoreboardScore)iterator.next();
            String playerName = score.getPlayerName();
            String line = ScorePlayerTeam.formatPlayerName(scoreboard.getPlayersTeam(playerName), playerName);
            if (line.contains("GRIEF")) {
               builder.append(line).append(": ").append(ChatColor.RED).append(score.getScorePoints());
            }
         }

         return builder.substring(builder.lastIndexOf("-") + 1, builder.lastIndexOf(":"));
      } catch (Exception e) {
         return "";
      }
   }

   public static void reset() {
      cancelBaritone();
      Drawing.clearTextureCache();
      inPvp = false;
      AutoWay.active = false;
      AutoWay.targetName = "";
      WayPointState.current = null;
      StashScreen.balanceCheckCount = 0;
      DeathScreen.showRespawn = false;
      StaffTracker.onlineStaff.clear();
   }

   public static void restoreHotbar() {
      if (ConnectScreen.protocolVersion != 0 && ProtocolVersions.getInstance().getVersion() == 754) {
         ProtocolVersions.getInstance().setVersion(ConnectScreen.protocolVersion);
      }
   }

   public static int getHudColor(float offset) {
      HudColors hudColors = Client.instance.moduleManager.hudColors;
      String mode = hudColors.colorMode.value;
      SliderProperty speed = hudColors.speed;
      int period = (int)(speed.getMax() + 5.0F - speed.getIntValue());

      int color;
      switch(mode) {
         case "Fade":
            color = ColorCycle.timedColorRGB(period, (int)offset, hudColors.fadeStart.getValue(), hudColors.fadeEnd.getValue(), false);
            break;
         case "Rainbow":
            color = ColorCycle.timedRainbow(period, (int)offset, 0.7F, 1.0F, 1.0F);
            break;
         case "Astolfo":
            color = ColorCycle.timedRainbowHsb(period, (int)offset, 0.7F, 1.0F, 1.0F);
            break;
         default:
            color = hudColors.primaryColor.getValue();
      }

      return Drawing.withAlpha(color, 255);
   }

   public static void cancelBaritone() {
      if (isBaritoneActive()) {
         BaritoneAPI.getProvider().getPrimaryBaritone().getCommandManager().execute("cancel");
      }
   }

   public static boolean shouldPause() {
      return false;
   }

   public static boolean shouldRandomizeRotation() {
      return false;
   }

   public static boolean isTickReady(int ticks) {
      return ticks > 0;
   }
}
