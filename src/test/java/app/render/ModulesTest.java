package app.render;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ModulesTest {
    @Test
    void velocityDropsExplosionKnockbackOnlyWhileOn() {
        new Client();
        VelocityModule velocity = Client.instance.moduleManager.velocityModule;
        velocity.toggle();
        PacketEvent explosion = new PacketEvent(PacketEvent.PacketDirection.RECEIVE, new ExplosionPacket());
        explosion.fire();
        assertTrue(explosion.isCancelled());

        velocity.toggle();
        PacketEvent later = new PacketEvent(PacketEvent.PacketDirection.RECEIVE, new ExplosionPacket());
        later.fire();
        assertFalse(later.isCancelled());
    }
}
