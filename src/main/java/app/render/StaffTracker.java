package app.render;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

@Module.ModuleInfo(
        name = "StaffTracker",
        displayName = "Staff Tracker",
        description = "Показывает персонал на сервере",
        categoryType = ModuleCategory.UTIL
)
public class StaffTracker extends Module {
    /**
     * Staff in the tab list; an entry that left stays until it has faded out.
     */
    public static final Set<StaffEntry> onlineStaff = new HashSet<>();
    private static final String[] RANKS = {"admin", "админ", "moder", "модер", "helper", "хелпер", "yt"};
    public final BooleanProperty showComponent = new BooleanProperty("Показывать список", true);

    public StaffTracker() {
        this.addProperties(this.showComponent);
    }

    @Override
    public void onEvent(Event event) {
        // The staff list's HUD element is drawn in the 2D pass while the chat input is closed.
        if (event instanceof RenderEvent3 e && e.getStage() == RenderEvent3.RenderStage.PRE && !(mc.currentScreen instanceof ChatInputScreen)) {
            for (DragElement element : Client.instance.dragManager.getElements()) {
                if (element instanceof StaffComponent && element.isDraggable()) {
                    element.handleMouse(e.getEntity(), 0, 0);
                }
            }
        }

        if (!(event instanceof WorldJoinEvent)) {
            return;
        }

        Set<String> online = new HashSet<>();
        Set<String> inTab = new HashSet<>();
        for (PlayerInfo info : mc.player.connection.getPlayerInfoMap()) {
            String prefix = info.getTeam() == null ? "" : info.getTeam().getPrefix();
            String rank = ColorFontRenderer.stripFormatting(prefix).trim();
            String name = rank.isEmpty() ? info.getProfile().getName() : rank + " " + info.getProfile().getName();
            inTab.add(name);
            if (isStaff(rank.toLowerCase()) || StaffCommand.staff.contains(info.getProfile().getName())) {
                online.add(name);
                if (onlineStaff.stream().noneMatch(entry -> entry.getName().equals(name))) {
                    onlineStaff.add(new StaffEntry(name, prefix.length() >= 2 && prefix.charAt(0) == '\u00a7' ? prefix.substring(0, 2) : ""));
                }
            }
        }

        NotificationsModule notifications = Client.instance.moduleManager.debugModule;
        for (Iterator<StaffEntry> iterator = onlineStaff.iterator(); iterator.hasNext(); ) {
            StaffEntry entry = iterator.next();
            if (entry.online && !inTab.contains(entry.getName()) && notifications.isEnabled() && notifications.staffLeave.getValue()) {
                Client.instance.notifications.add("Staff Debug", entry.getName() + " left", 5, NotificationType.INFO);
            }
            entry.online = online.contains(entry.getName());
            if (!entry.online && entry.getAlpha() <= 0.0F) {
                iterator.remove();
            }
        }
    }

    private static boolean isStaff(String rank) {
        for (String staffRank : RANKS) {
            if (rank.contains(staffRank)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The name starts with the rank; the prefix is the colour of the rank. The alpha fades in while
     * the player is online and out after they leave.
     */
    public static class StaffEntry {
        private final String name;
        private final String prefix;
        private final SmoothValue animation = new SmoothValue(0.01);
        private boolean online = true;

        public StaffEntry(String name, String prefix) {
            this.name = name;
            this.prefix = prefix;
        }

        public String getName() {
            return this.name;
        }

        public String getPrefix() {
            return this.prefix;
        }

        public void updateAnimation() {
            this.animation.step(this.online);
        }

        public float getAlpha() {
            return (float)this.animation.getValue();
        }
    }
}
