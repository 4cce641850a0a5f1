/*
 * Holds fixed version and format identifiers as constants with no behaviour.
 */
package app.render;

public class ShaderVersion {
   public static final String TARGET_VERSION = "1.12.2";
   public static final String PACK_VERSION = "2.4.12";
   public static final int FORMAT_ID = 132108;
   public static final int REVISION = 83;
}
