// Stand-in for Baritone's desktop notification helper (a library no registry serves); the notice is printed on standard output.
package baritone.utils;

public class NotificationHelper {
    public static void notify(String title, String text, boolean error) {
        System.out.println("Notice " + title + ": " + text);
    }
}
