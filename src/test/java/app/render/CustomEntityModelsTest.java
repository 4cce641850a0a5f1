package app.render;

import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CustomEntityModelsTest {
    @Test
    void shippedZombieModelWavesItsArmEachTickAndBadExpressionsAreReported() throws Exception {
        InputStream stdin = System.in;
        System.setIn(new ByteArrayInputStream("tick 5\n".getBytes(StandardCharsets.UTF_8)));
        try {
            Client.instance = null;
            Minecraft2.main(new String[0]);
        } finally {
            System.setIn(stdin);
        }
        Minecraft2 mc = Minecraft2.getInstance();
        ModelInfo zombie = CustomEntityModels.getModelInfo("zombie");
        ModelPart arm = zombie.getParts()[0].getPart();
        assertEquals("right_arm", zombie.getParts()[0].getName());
        assertEquals(-0.8F * (1 + (float) Math.sin(mc.tickCount * Math.PI / 20)), arm.rotateAngleZ, 1e-4F);
        float before = arm.rotateAngleZ;
        mc.runInputLine("tick 3");
        assertNotEquals(before, arm.rotateAngleZ);
        assertEquals(-0.8F * (1 + (float) Math.sin(mc.tickCount * Math.PI / 20)), arm.rotateAngleZ, 1e-4F);

        List<String> reported = new ArrayList<>();
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                reported.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        Logger.getLogger("GlCapabilities").addHandler(handler);
        try {
            // Each line on its own: the bad ones are reported, the good one after them in the same part still animates.
            String bad = "head.rx=time $ 2\nhead.rz=oops(1)\nhead.ry=0.25\nbody.rz=0.5 * -max(1, 2)\n";
            ModelInfo info = CustomEntityModels.load("zombie", new ByteArrayInputStream(bad.getBytes(StandardCharsets.UTF_8)));
            mc.runInputLine("tick 1");
            assertEquals(0.25F, info.getParts()[0].getPart().rotateAngleY);
            assertEquals(-1.0F, info.getParts()[1].getPart().rotateAngleZ);
        } finally {
            Logger.getLogger("GlCapabilities").removeHandler(handler);
            CustomEntityModels.loadAll();
        }
        assertEquals(2, reported.size(), reported.toString());
        assertTrue(reported.get(0).contains("Invalid character: '$', in: time $ 2"), reported.toString());
        assertTrue(reported.get(1).contains("Unknown name: oops"), reported.toString());
    }
}
