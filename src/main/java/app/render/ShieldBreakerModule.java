package app.render;

@Module.ModuleInfo(
        name = "ShieldBreaker",
        displayName = "Shield Breaker",
        description = "Ломает щит цели топором",
        categoryType = ModuleCategory.COMBAT
)
public class ShieldBreakerModule extends Module {

    /** When the aura's target holds a shield up, an axe from the hotbar hits it, then the held slot goes back. */
    @Override
    public void onEvent(Event event) {
        LivingEntity target = AttackAura.target;
        if (!(event instanceof WorldJoinEvent) || target == null || !target.isActiveItemInUse() || target.getActiveItemStack().getItem() != Items.SHIELD) {
            return;
        }

        for (int i = 0; i < 9; i++) {
            if (mc.player.inventory.getStackInSlot(i).getItem() instanceof DiggerItem) {
                int previous = mc.player.inventory.currentItem;
                mc.player.inventory.currentItem = i;
                mc.playerController.attackEntity(mc.player, target);
                mc.player.swingArm(Hand2.MAIN_HAND);
                mc.player.inventory.currentItem = previous;
                mc.playerController.syncCurrentPlayItem();
                return;
            }
        }
    }
}
