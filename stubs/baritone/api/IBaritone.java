// Stand-in for the path-finding bot's instance interface (a library no registry serves).
package baritone.api;

import app.render.RotationEvent;
import baritone.api.event.events.ChatEvent;
import baritone.api.event.events.RotationMoveEvent;
import baritone.api.process.IBaritoneProcess;

import java.util.Collection;

public interface IBaritone {
    MineProcess getMineProcess();

    GameEventHandler getGameEventHandler();

    PathingControlManager getPathingControlManager();

    CommandManager getCommandManager();

    interface MineProcess extends IBaritoneProcess {
        void updateThrowTick(RotationEvent event);
    }

    interface GameEventHandler {
        void onSendChatMessage(ChatEvent event);

        void onPlayerRotationMove(RotationMoveEvent event);
    }

    interface PathingControlManager {
        PathingControlManager getManager();

        Collection<IBaritoneProcess> getProcesses();
    }

    interface CommandManager {
        boolean execute(String command);
    }
}
