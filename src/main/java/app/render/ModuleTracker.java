/*
 * Groups two small state helpers that live inside the module tracker. ChargeTimer builds up a
 * charge and returns it scaled to a factor capped at 1. StateTracker watches incoming packets and
 * damage events to set a pending flag. It sets the flag when a slot-2 EquipmentSlotPacket for the
 * local player arrives, and clears it once a recorded damage source has actually hurt the player.
 * checkReady then reports true once the flag has stayed set for a given delay.
 */
package app.render;

public class ModuleTracker implements Drawable{

    public static class ChargeTimer {
        private float charge;
        // charge accumulates without bound; the factor is capped at 1 once it reaches 100
        public float getScaledCharge(float scale, float delta) {
            // Every call adds delta before scaling. Example: with charge 40, delta 10 and scale 2,
            // the charge becomes 50 and the result is 2 × 0.5 = 1.0.
            return scale * Math.min((charge += delta) / 100.0F, 1.0F);
        }
        public void reset() {
            charge = 0;
        }
    }
    public static class StateTracker {
        /**
         * Restarted whenever nothing is pending, so the delay in checkReady counts from roughly
         * the moment pending became true.
         */
        private final ElapsedTimer timer = new ElapsedTimer();
        /**
         * Set by a matching equipment packet and cleared by checkReady, by any damage-type event,
         * by a recorded hit or by reset.
         */
        private boolean pending;
        /**
         * The four flags record a damage source or an explosion packet seen since the last clear.
         * While any of them is set, equipment packets are ignored.
         */
        private boolean hitByFall;
        private boolean sawPacket;
        private boolean hitByArrow;
        private boolean hitByPearl;

        /**
         * Packets are ignored entirely while the player has levitation, slow falling or jump
         * boost.
         */
        public void onPacket(PacketEvent event) {
            if (hasBlockingEffect()) {
                return;
            }
            // This flag is set before the branch below, so an explosion packet itself already
            // takes the hurt-check path.
            if (event.getPacket() instanceof ExplosionPacket) sawPacket = true;
            if (!hitByFall && !hitByArrow && !sawPacket && !hitByPearl) {
                // Only matches when slot 2 resolves, in the current world, to the same object as
                // the local player.
                if (event.getPacket() instanceof EquipmentSlotPacket packet && (packet.getSlot() == 2 && packet.resolve(Drawable.mc.world) == Drawable.mc.player)) {
                    pending = true;
                }
            } else if (Drawable.mc.player.hurtTime > 0) {
                // a recorded damage source has hit the player
                pending = false;
                clearFlags();
            }
        }

        /**
         * Returns true at most once per pending period, because it clears pending and restarts the
         * timer when it fires. While nothing is pending, it keeps resetting the timer.
         */
        public boolean checkReady(float delay) {
            if (pending) {
                if (timer.hasElapsed(delay)) {
                    pending = false;
                    timer.reset();
                    return true;
                }
            } else {
                timer.reset();
            }
            return false;
        }

        /**
         * Records the damage source and always drops any pending state, including for types that
         * set no flag.
         */
        public void onMotionEvent(DamageTypeEvent event) {
            switch (event.getType()) {
                case FALL -> hitByFall = true;
                case ARROW -> hitByArrow = true;
                case ENDER_PEARL -> hitByPearl = true;
                default -> {
                }
            }
            pending = false;
        }

        /**
         * Clears every flag and restarts the timer, so the tracker behaves as if it had just been
         * created.
         */
        public void reset() {
            pending = false;
            clearFlags();
            timer.reset();
        }

        private void clearFlags() {
            hitByFall = false;
            sawPacket = false;
            hitByArrow = false;
            hitByPearl = false;
        }

        private boolean hasBlockingEffect() {
            return (Drawable.mc.player.hasEffect(PotionEffect2.LEVITATION) || Drawable.mc.player.hasEffect(PotionEffect2.SLOW_FALLING) || Drawable.mc.player.hasEffect(PotionEffect2.JUMP_BOOST));
        }

        public boolean isPending() {
            return pending;
        }
    }
}
