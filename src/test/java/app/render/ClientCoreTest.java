package app.render;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.util.Collections;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ClientCoreTest {
    @Module.ModuleInfo(name = "TestModule", description = "", categoryType = ModuleCategory.UTIL)
    static class TestModule extends Module {
        final BooleanProperty flag = new BooleanProperty("Flag", false);
        final SliderProperty range = new SliderProperty("Range", 3.0F, 1.0F, 6.0F, 0.5F);
        final ModeProperty mode = new ModeProperty("Mode", "A", "A", "B");
        final BooleanProperty first = new BooleanProperty("First", false);
        final GroupProperty group = new GroupProperty("Group", this.first);
        final IntProperty bind = new IntProperty("Bind", 35);

        TestModule() {
            this.addProperties(this.flag, this.range, this.mode, this.group, this.bind);
        }
    }

    @Test
    void configKeepsModuleSettingsThroughSaveAndLoad(@TempDir File dir) {
        TestModule module = new TestModule();
        ConfigManager configs = new ConfigManager(new FileManager(dir), Collections.singletonList(module));
        module.setKey(35);
        module.flag.setValue(true);
        module.range.setValue(4.5F);
        module.mode.setValue("B", false);
        module.first.setValue(true);
        // A key setting of 0 is saved like any other value.
        module.bind.setValue(0);
        configs.save("test");

        TestModule fresh = new TestModule();
        ConfigManager freshConfigs = new ConfigManager(new FileManager(dir), Collections.singletonList(fresh));
        assertTrue(freshConfigs.load("test"));
        assertEquals(35, fresh.getKey());
        assertTrue(fresh.flag.getValue());
        assertEquals(4.5F, fresh.range.getValue());
        assertEquals("B", fresh.mode.getValue());
        assertTrue(fresh.group.anyEnabled());
        assertEquals(0, fresh.bind.getValue());

        freshConfigs.refreshConfigs();
        assertEquals("test", freshConfigs.getConfigs().get(0).getName());
        assertTrue(freshConfigs.delete("test"));
        assertFalse(freshConfigs.load("test"));
    }

    @Test
    void friendIsKnownOnceAddedWhateverTheCase() {
        FriendList friends = new FriendList();
        assertTrue(friends.add("Steve"));
        assertFalse(friends.add("steve"));
        assertTrue(friends.isFriend("STEVE"));
        assertTrue(friends.remove("steve"));
        assertFalse(friends.isFriend("Steve"));
    }
}
