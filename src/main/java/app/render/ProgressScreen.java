/*
 * Shows a title and a status line with a percentage, and closes itself once markDone has been
 * called. Each setter resets the one below it: setMessage sets the title, setTitle resets the
 * status to "Working...", and setStatus resets progress to 0, so progress has to be set after the
 * status.
 */
package app.render;

public class ProgressScreen extends BaseScreen implements ProgressUpdater
{
    private String title = "";
    private String status = "";
    private int progress;
    private boolean done;

    @Override
    public void setMessage(String msg)
    {
        this.setTitle(msg);
    }

    @Override
    public void setTitle(String title)
    {
        this.title = title;
        this.setStatus("Working...");
    }

    @Override
    public void setStatus(String status)
    {
        this.status = status;
        this.setProgress(0);
    }

    @Override
    public void setProgress(int progress)
    {
        this.progress = progress;
    }

    @Override
    public void markDone()
    {
        done = true;
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        if (done)
        {
            // Closing happens on the next draw after markDone, by passing null to
            // displayGuiScreen.
            mc.displayGuiScreen((BaseScreen) null);
        }
        else
        {
            this.drawDefaultBackground();
            Minecraft2.getInstance().fontRenderer.drawCenteredString(title, width / 2, 70.0F, 0xFFFFFF);
            Minecraft2.getInstance().fontRenderer.drawCenteredString(status + " " + progress + "%", width / 2, 90.0F, 0xFFFFFF);
            super.drawScreen(mouseX, mouseY, partialTicks);
        }
    }
}
