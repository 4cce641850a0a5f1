// Stand-in for the game's ProgressUpdater, the receiver of progress of a long job (host class missing from the first commit).
package app.render;

public interface ProgressUpdater {
    void setTitle(String title);

    void setStatus(String status);

    void setMessage(String message);

    void setProgress(int progress);

    void markDone();
}
