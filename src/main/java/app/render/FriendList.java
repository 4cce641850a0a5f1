package app.render;

import java.util.Set;
import java.util.TreeSet;

/**
 * Friends by player name; names match without regard to case.
 */
public class FriendList {
    private final Set<String> friends = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);

    /**
     * False when the name is already a friend.
     */
    public boolean add(String name) {
        return this.friends.add(name);
    }

    public boolean remove(String name) {
        return this.friends.remove(name);
    }

    public boolean isFriend(String name) {
        return this.friends.contains(name);
    }

    public Set<String> getFriends() {
        return this.friends;
    }
}
