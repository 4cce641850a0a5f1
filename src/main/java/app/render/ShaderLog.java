/*
 * Static logging helpers that send shader messages to one Log4j logger, each prefixed with a fixed
 * tag. There are plain and printf-style variants for the error, warn, info and debug levels.
 */
package app.render;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class ShaderLog {
   /**
    * With no argument, LogManager names the logger after the calling class.
    */
   private static final Logger LOGGER = LogManager.getLogger();
   private static final String PREFIX = "[Shaders] ";

   public static void logError(String message) {
      LOGGER.error("[Shaders] " + message);
   }

   public static void logWarn(String message) {
      LOGGER.warn("[Shaders] " + message);
   }

   public static void logInfo(String message) {
      LOGGER.info("[Shaders] " + message);
   }

   /**
    * Debug output appears only when the logger's configuration enables the debug level.
    */
   public static void logDebug(String message) {
      LOGGER.debug("[Shaders] " + message);
   }

   /**
    * String.format runs before logging, so a bad format string throws even when the level is
    * disabled.
    */
   public static void logErrorf(String formatString, Object... args) {
      String message = String.format(formatString, args);
      LOGGER.error("[Shaders] " + message);
   }

   public static void logWarnf(String formatString, Object... args) {
      String message = String.format(formatString, args);
      LOGGER.warn("[Shaders] " + message);
   }

   public static void logInfof(String formatString, Object... args) {
      String message = String.format(formatString, args);
      LOGGER.info("[Shaders] " + message);
   }

   public static void logDebugf(String formatString, Object... args) {
      String message = String.format(formatString, args);
      LOGGER.debug("[Shaders] " + message);
   }
}
