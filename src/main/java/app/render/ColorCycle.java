/*
 * Produces packed ARGB ints for animated and blended colors. The timed methods read the wall clock
 * through currentHue, so each call returns the color for that moment and calling them every frame
 * animates it. blendHsv and blendRgb interpolate two colors channel by channel, and timedColorRGB
 * moves their factor back and forth over time. rgbToHsb and hsbToRgb convert between RGB channels
 * and hue, saturation and brightness, each in 0..1.
 */
package app.render;

import java.awt.Color;

public class ColorCycle implements Drawable {
   public static int timedRainbow(int durationMs, int index, float saturation, float brightness, float alpha) {
      int hue = currentHue(durationMs, index);
      int color = hsbToRgb((float)hue / 360.0F, saturation, brightness);
      // Alpha arrives as 0..1 and is scaled, then clamped to 0..255: 0.5 gives 127, and 1.3 is
      // held at 255.
      return Drawing.withAlpha(color, Math.max(0, Math.min(255, (int)(alpha * 255.0F))));
   }

   public static int timedRainbowHsb(int durationMs, int index, float saturation, float brightness, float alpha) {
      float hue = (float)((float)currentHue(durationMs, index) % 360.0) % 360.0F;
      // Color.HSBtoRGB keeps only the fractional part of the hue, so negating a hue below one half
      // turns 0.2 into 0.8. Hues of one half or more pass unchanged.
      hue = hue / 360.0F < 0.5 ? -(hue / 360.0F) : hue / 360.0F;
      int color = Color.HSBtoRGB(hue, saturation, brightness);
      return Drawing.withAlpha(color, Math.max(0, Math.min(255, (int)(alpha * 255.0F))));
   }

   // Hue in degrees that advances by one every durationMs milliseconds, shifted by index
   private static int currentHue(int durationMs, int index) {
      long now = System.currentTimeMillis();
      // durationMs must be nonzero or the long division throws. With durationMs 10 the hue steps
      // once every 10 ms and completes a turn in 3.6 seconds. A negative index can make the
      // remainder negative.
      return (int)((now / durationMs + index) % 360L);
   }

   public static int timedColorRGB(int durationMs, int index, int color1, int color2, boolean hsbBlend) {
      int hue = currentHue(durationMs, index);
      // Folds 0..359 into a triangle wave, so the factor below runs from 0 to 1 and back once per
      // hue turn: hue 180 gives 360, or factor 1.0, and hue 270 gives 90 * 2 = 180, or 0.5.
      hue = (hue >= 180 ? 360 - hue : hue) * 2;
      return hsbBlend ? blendHsv(color1, color2, (float)hue / 360.0F) : blendRgb(color1, color2, (float)hue / 360.0F);
   }

   public static int blendHsv(int color1, int color2, float factor) {
      factor = Math.min(1.0F, Math.max(0.0F, factor));
      float[] hsb1 = rgbToHsb(Drawing.red(color1), Drawing.green(color1), Drawing.blue(color1), null);
      float[] hsb2 = rgbToHsb(Drawing.red(color2), Drawing.green(color2), Drawing.blue(color2), null);
      // Hue is interpolated as a plain number in 0..1, so the result passes through the hues lying
      // numerically between the two inputs. Alpha is blended separately below because hsbToRgb
      // returns an opaque color.
      int blended = hsbToRgb(
         RandomUtil.lerp(hsb1[0], hsb2[0], factor).floatValue(),
         RandomUtil.lerp(hsb1[1], hsb2[1], factor).floatValue(),
         RandomUtil.lerp(hsb1[2], hsb2[2], factor).floatValue()
      );
      return Drawing.argbColor(
         Drawing.red(blended),
         Drawing.green(blended),
         Drawing.blue(blended),
         RandomUtil.lerp(Drawing.alpha(color1), Drawing.alpha(color2), factor).intValue()
      );
   }

   public static int blendRgb(int color1, int color2, float factor) {
      factor = Math.min(1.0F, Math.max(0.0F, factor));
      return Drawing.argbColor(
         RandomUtil.lerp(Drawing.red(color1), Drawing.red(color2), factor).intValue(),
         RandomUtil.lerp(Drawing.green(color1), Drawing.green(color2), factor).intValue(),
         RandomUtil.lerp(Drawing.blue(color1), Drawing.blue(color2), factor).intValue(),
         RandomUtil.lerp(Drawing.alpha(color1), Drawing.alpha(color2), factor).intValue()
      );
   }

   public static float[] rgbToHsb(int r, int g, int b, float[] hsb) {
      if (hsb == null) {
         hsb = new float[3];
      }

      int maxVal = Math.max(r, g);
      if (b > maxVal) {
         maxVal = b;
      }

      int minVal = Math.min(r, g);
      if (b < minVal) {
         minVal = b;
      }

      // Brightness is the largest channel over 255, and saturation is the spread over the largest.
      // Black, where the largest channel is 0, gets saturation 0 so nothing is divided by zero.
      float saturation;
      float brightness = (float)maxVal / 255.0F;
      if (maxVal != 0) {
         saturation = (float)(maxVal - minVal) / (float)maxVal;
      } else {
         saturation = 0.0F;
      }

      float hue;
      if (saturation == 0.0F) {
         hue = 0.0F;
      } else {
         float rc = (float)(maxVal - r) / (float)(maxVal - minVal);
         float gc = (float)(maxVal - g) / (float)(maxVal - minVal);
         float bc = (float)(maxVal - b) / (float)(maxVal - minVal);
         // Picks the sector of the dominant channel and offsets within it. Pure blue (0,0,255)
         // takes the last branch: 4 + 1 - 1 = 4, and 4 / 6 is about 0.667.
         if (r == maxVal) {
            hue = bc - gc;
         } else if (g == maxVal) {
            hue = 2.0F + rc - bc;
         } else {
            hue = 4.0F + gc - rc;
         }

         hue /= 6.0F;
         // The red branch gives negative values for hues just below red, and adding one wraps them
         // into 0..1.
         if (hue < 0.0F) {
            hue++;
         }
      }

      hsb[0] = hue;
      hsb[1] = saturation;
      hsb[2] = brightness;
      return hsb;
   }

   public static int hsbToRgb(float hue, float saturation, float brightness) {
      int r = 0;
      int g = 0;
      int b = 0;
      if (saturation == 0.0F) {
         r = g = b = (int)(brightness * 255.0F + 0.5F);
      } else {
         // Keeps the fractional part of the hue and scales it to six sectors: hue 1.25 behaves as
         // 0.25, which is sector 1 with f = 0.5.
         hue = (hue - MathHelper.floor(hue)) * 6.0F;
         float f = hue - MathHelper.floor(hue);
         float p = brightness * (1.0F - saturation);
         float q = brightness * (1.0F - saturation * f);
         float t = brightness * (1.0F - saturation * (1.0F - f));
         switch ((int)hue) {
            case 0:
               r = (int)(brightness * 255.0F + 0.5F);
               g = (int)(t * 255.0F + 0.5F);
               b = (int)(p * 255.0F + 0.5F);
               break;
            case 1:
               r = (int)(q * 255.0F + 0.5F);
               g = (int)(brightness * 255.0F + 0.5F);
               b = (int)(p * 255.0F + 0.5F);
               break;
            case 2:
               r = (int)(p * 255.0F + 0.5F);
               g = (int)(brightness * 255.0F + 0.5F);
               b = (int)(t * 255.0F + 0.5F);
               break;
            case 3:
               r = (int)(p * 255.0F + 0.5F);
               g = (int)(q * 255.0F + 0.5F);
               b = (int)(brightness * 255.0F + 0.5F);
               break;
            case 4:
               r = (int)(t * 255.0F + 0.5F);
               g = (int)(p * 255.0F + 0.5F);
               b = (int)(brightness * 255.0F + 0.5F);
               break;
            case 5:
               r = (int)(brightness * 255.0F + 0.5F);
               g = (int)(p * 255.0F + 0.5F);
               b = (int)(q * 255.0F + 0.5F);
               break;
            default:
               break;
         }
      }

      // The result is opaque here, and the callers in this class set alpha afterwards.
      return 0xFF000000 | r << 16 | g << 8 | b;
   }
}
