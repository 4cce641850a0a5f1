package app.render;

public class FriendCommand extends NameListCommand {
    public FriendCommand() {
        super("friend", "Управляет списком друзей", Client.instance.friends.getFriends());
    }
}
