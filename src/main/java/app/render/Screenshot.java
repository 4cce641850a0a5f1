/*
 * Captures the current frame as an image, writes it as a PNG under a screenshots folder and
 * returns a chat message naming the file or the failure. When framebuffers are on and the system
 * scale is above 1, it temporarily enlarges the GUI scale and framebuffer, renders one frame at
 * that size, captures it, then restores both. The capture is kept in a static field so
 * copyLastToClipboard can later put it on the system clipboard. An optional screenshot event
 * created through RenderDispatch can cancel the save, redirect the file or replace the result
 * message.
 */
package app.render;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.IntBuffer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.annotation.Nullable;
import javax.imageio.ImageIO;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.BufferUtils;

public class Screenshot {
    private static final Logger LOGGER = LogManager.getLogger();
    private static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd_HH.mm.ss");
    /**
     * Reused between captures and replaced only when a larger image is needed; pixels is sized
     * with it.
     */
    private static IntBuffer pixelBuffer;
    private static int[] pixels;
    private static BufferedImage lastImage;

    public static TextComponent takeScreenshot(File gameDirectory, int width, int height, Framebuffer buffer) {
        return saveScreenshot(gameDirectory, (String)null, width, height, buffer);
    }

    /**
     * Runs the clipboard write on a new thread; when no image has been captured yet, null contents
     * are handed to the clipboard.
     */
    public final void copyLastToClipboard()
    {
        final Transferable[] transferable = {null};
        final Clipboard[] clipboard = {null};
        try
        {
            (new Thread(() -> {
                if (lastImage != null)
                {
                    transferable[0] = Screenshot.createTransferable(lastImage);
                }
                clipboard[0] = Toolkit.getDefaultToolkit().getSystemClipboard();
                clipboard[0].setContents(transferable[0], null);
            })).start();
        }
        catch (Exception exception) {}
    }

    public static TextComponent saveScreenshot(File gameDirectory, @Nullable String screenshotName, int width, int height, Framebuffer buffer) {
        try {
            File screenshotDir = new File(gameDirectory, "screenshots");
            screenshotDir.mkdir();
            Minecraft2 minecraft = Minecraft2.getInstance();
            // Saved so the GUI scale can be restored after the enlarged render.
            int previousGuiScale = GlCapabilities.getSettings().guiScale;
            int minecraftScaleFactor = (new Viewport(minecraft)).getScaleFactor();
            int sysScale = GlCapabilities.getSystemScale();
            boolean framebufferEnabled = GlConstants.isFramebufferEnabled();
            boolean upscaled = framebufferEnabled && sysScale > 1;

            // Re-render at the system scale so the capture uses the full physical resolution
            if (upscaled) {
                // For example, a 1280-wide window with a system scale of 2 is rendered 2560 wide,
                // with the GUI scale doubled to match.
                GlCapabilities.getSettings().guiScale = minecraftScaleFactor * sysScale;
                resizeFramebuffer(width * sysScale, height * sysScale);
                GlState.pushMatrix();
                GlState.clear(16640);
                minecraft.getFramebuffer().bind(true);
                minecraft.gameRenderer.render(minecraft.getPartialTicks(), System.nanoTime());
            }

            BufferedImage image = captureImage(width, height, buffer);
            lastImage = image;
            // Undoes the enlarged render in reverse order: unbind, pop the matrix pushed above,
            // restore the scale and resize back.
            if (upscaled) {
                minecraft.getFramebuffer().unbind();
                GlState.popMatrix();
                GlCapabilities.getSettings().guiScale = previousGuiScale;
                resizeFramebuffer(width, height);
            }

            File screenshotFile;

            if (screenshotName == null) {
                screenshotFile = nextScreenshotFile(screenshotDir);
            } else {
                screenshotFile = new File(screenshotDir, screenshotName);
            }

            // The canonical path is what the event and the click action receive.
            screenshotFile = screenshotFile.getCanonicalFile();
            Object screenshotEvent = null;

            if (RenderDispatch.screenshotEventConstructor.exists()) {
                screenshotEvent = RenderDispatch.newInstance(RenderDispatch.screenshotEventConstructor, image, screenshotFile);

                // A cancelled event stops before anything is written and returns the event's own
                // cancel message.
                if (RenderDispatch.callBoolean(screenshotEvent, RenderDispatch.eventIsCanceled)) {
                    return (TextComponent)RenderDispatch.call(screenshotEvent, RenderDispatch.screenshotEventGetCancelMessage);
                }

                screenshotFile = (File)RenderDispatch.call(screenshotEvent, RenderDispatch.screenshotEventGetScreenshotFile);
            }

            ImageIO.write(image, "png", screenshotFile);
            TextComponent fileComponent = new ChatMessage2(screenshotFile.getName());
            // The click action carries the absolute path, and the file name is shown underlined.
            fileComponent.getStyle().setClickEvent(new ClickEvent(ClickEvent.Action.CLICK_SCREENSHOT, screenshotFile.getAbsolutePath()));
            fileComponent.getStyle().setUnderlined(true);

            if (screenshotEvent != null) {
                TextComponent resultMessage = (TextComponent)RenderDispatch.call(screenshotEvent, RenderDispatch.screenshotEventGetResultMessage);

                // A null result message from the event falls back to the default success message.
                if (resultMessage != null) {
                    return resultMessage;
                }
            }

            return new TextComponentTranslation("screenshot.success", fileComponent);
        } catch (Exception exception) {
            LOGGER.warn("Couldn't save screenshot", (Throwable)exception);
            return new TextComponentTranslation("screenshot.failure", exception.getMessage());
        }
    }

    public static BufferedImage captureImage(int width, int height, Framebuffer buffer) {
        // With framebuffers on, the size comes from the framebuffer texture and the width and
        // height passed in are ignored.
        if (GlConstants.isFramebufferEnabled()) {
            width = buffer.textureWidth;
            height = buffer.textureHeight;
        }

        int size = width * height;

        if (pixelBuffer == null || pixelBuffer.capacity() < size) {
            pixelBuffer = BufferUtils.createIntBuffer(size);
            pixels = new int[size];
        }

        GlState.pixelStore(3333, 1);
        GlState.pixelStore(3317, 1);
        pixelBuffer.clear();

        if (GlConstants.isFramebufferEnabled()) {
            GlState.bindTexture(buffer.framebufferTexture);
            GlState.getTexImage(3553, 0, 32993, 33639, pixelBuffer);
        } else {
            GlState.readPixels(0, 0, width, height, 32993, 33639, pixelBuffer);
        }

        pixelBuffer.get(pixels);
        TextureUtil.processPixelValues(pixels, width, height);
        BufferedImage image = new BufferedImage(width, height, 1);
        image.setRGB(0, 0, width, height, pixels, 0, width);
        return image;
    }

    /**
     * Tries the timestamp name first, then adds _2, _3 and so on until a name is free, so several
     * captures in the same second do not overwrite each other.
     */
    private static File nextScreenshotFile(File directory) {
        String timestamp = DATE_FORMAT.format(new Date());
        int i = 1;

        while (true) {
            File file = new File(directory, timestamp + (i == 1 ? "" : "_" + i) + ".png");

            if (!file.exists()) {
                return file;
            }

            ++i;
        }
    }

    /**
     * Sizes are clamped to at least 1 before the open screen and the renderer are told of the new
     * size.
     */
    private static void resizeFramebuffer(int width, int height) {
        Minecraft2 minecraft = Minecraft2.getInstance();
        minecraft.displayWidth = Math.max(1, width);
        minecraft.displayHeight = Math.max(1, height);

        if (minecraft.currentScreen != null) {
            Viewport viewport = new Viewport(minecraft);
            minecraft.currentScreen.onResize(minecraft, viewport.getWidth(), viewport.getHeight());
        }

        refreshViewport();
    }

    private static void refreshViewport() {
        Minecraft2 minecraft = Minecraft2.getInstance();
        minecraft.getFramebuffer().resize(minecraft.displayWidth, minecraft.displayHeight);

        if (minecraft.gameRenderer != null) {
            minecraft.gameRenderer.resize(minecraft.displayWidth, minecraft.displayHeight);
        }
    }

    /**
     * Offers the image under the image flavor only; asking for any other flavor throws
     * UnsupportedFlavorException.
     */
    private static Transferable createTransferable(final BufferedImage image)
    {
        return new Transferable()
        {
            public DataFlavor[] getTransferDataFlavors()
            {
                return new DataFlavor[] {DataFlavor.imageFlavor};
            }
            public boolean isDataFlavorSupported(DataFlavor flavor)
            {
                return DataFlavor.imageFlavor.equals(flavor);
            }
            public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException
            {
                if (DataFlavor.imageFlavor.equals(flavor))
                {
                    return image;
                }
                throw new UnsupportedFlavorException(flavor);
            }
        };
    }
}
