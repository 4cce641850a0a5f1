// Stand-in for Baritone's desktop notification helper (a library no registry serves); it shows nothing.
package baritone.utils;

public class NotificationHelper {
    public static void notify(String title, String text, boolean error) {
    }
}
