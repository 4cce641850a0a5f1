package app.render;

@Module.ModuleInfo(
        name = "NoFriends",
        displayName = "No Friends",
        description = "AttackAura бьёт и друзей",
        categoryType = ModuleCategory.COMBAT
)
public class NoFriendsModule extends Module {
}
