// Stand-in for the path-finding bot (a library no registry serves): it is idle, has no cache and handles no events.
package baritone;

import app.render.BlockPos;
import app.render.BlockState;
import app.render.RotationEvent;
import baritone.api.IBaritone;
import baritone.api.event.events.ChatEvent;
import baritone.api.event.events.RotationMoveEvent;
import baritone.api.process.IBaritoneProcess;
import baritone.api.utils.IPlayerContext;

import java.util.Collection;
import java.util.Collections;

public class Baritone implements IBaritone {
    private static final Settings SETTINGS = new Settings();
    /** The cached world; there is none. */
    public BlockStateInterface bsi;

    public static Settings settings() {
        return SETTINGS;
    }

    public IPlayerContext getPlayerContext() {
        return new IPlayerContext() {
            public Object player() {
                return null;
            }

            public Object world() {
                return null;
            }
        };
    }

    @Override
    public MineProcess getMineProcess() {
        return new MineProcess() {
            public boolean isActive() {
                return false;
            }

            public void updateThrowTick(RotationEvent event) {
            }
        };
    }

    @Override
    public GameEventHandler getGameEventHandler() {
        return new GameEventHandler() {
            public void onSendChatMessage(ChatEvent event) {
            }

            public void onPlayerRotationMove(RotationMoveEvent event) {
            }
        };
    }

    @Override
    public PathingControlManager getPathingControlManager() {
        return new PathingControlManager() {
            public PathingControlManager getManager() {
                return this;
            }

            public Collection<IBaritoneProcess> getProcesses() {
                return Collections.emptyList();
            }
        };
    }

    @Override
    public CommandManager getCommandManager() {
        return command -> false;
    }

    public static class Settings {
        public final Setting<Boolean> renderCachedChunks = new Setting<>(false);
    }

    public static class Setting<T> {
        public T value;

        public Setting(T value) {
            this.value = value;
        }
    }

    public interface BlockStateInterface {
        BlockState get0(BlockPos pos);

        boolean isLoaded(int x, int z);
    }
}
