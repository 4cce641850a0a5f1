// Stand-in for the game's GUI screen base (host class missing from the first commit; also written GuiScreen).
package app.render;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class BaseScreen extends Widget {
    public Minecraft2 mc;
    protected ItemModelRenderer itemRender;
    public int width;
    public int height;
    protected List<Button2> buttonList = new ArrayList<>();
    public boolean allowUserInput;
    protected ColorFontRenderer fontRendererObj;
    private Button2 selectedButton;
    /** The mouse button held since its press, or -1, and when it was pressed. */
    private int heldButton = -1;
    private long heldSince;

    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        for (Button2 button : this.buttonList) {
            button.drawButton(this.mc, mouseX, mouseY, partialTicks);
        }
    }

    /** Escape closes the screen. */
    protected void keyTyped(char typedChar, int keyCode) throws IOException {
        if (keyCode == 1) {
            this.mc.displayGuiScreen(null);
        }
    }

    protected <T extends Button2> T addButton(T button) {
        this.buttonList.add(button);
        return button;
    }

    public List<String> func_191927_a(ItemStack stack) {
        List<String> tooltip = new ArrayList<>();
        tooltip.add(stack.getDisplayName());
        return tooltip;
    }

    protected void renderToolTip(ItemStack stack, int x, int y) {
        this.drawHoveringText(this.func_191927_a(stack), x, y);
    }

    public void drawCreativeTabHoveringText(String text, int mouseX, int mouseY) {
    }

    public void drawHoveringText(List<String> lines, int x, int y) {
    }

    public void func_193975_a(boolean focused) {
    }

    /** A left click presses the button under the pointer. */
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
        if (mouseButton == 0) {
            for (Button2 button : new ArrayList<>(this.buttonList)) {
                if (button.mousePressed(this.mc, mouseX, mouseY)) {
                    this.selectedButton = button;
                    button.playPressSound(this.mc.getSoundHandler());
                    this.actionPerformed(button);
                }
            }
        }
    }

    protected void mouseReleased(int mouseX, int mouseY, int state) {
        if (this.selectedButton != null && state == 0) {
            this.selectedButton.mouseReleased(mouseX, mouseY);
            this.selectedButton = null;
        }
    }

    protected void actionPerformed(Button2 button) throws IOException {
    }

    /** Takes the game, its fonts and the new size, then lays the screen out again. */
    public void setWorldAndResolution(Minecraft2 mc, int width, int height) {
        this.mc = mc;
        this.itemRender = mc.getItemRenderer();
        this.fontRendererObj = mc.fontRenderer;
        this.width = width;
        this.height = height;
        this.buttonList.clear();
        this.initGui();
    }

    public void onResize(Minecraft2 mc, int width, int height) {
        this.setWorldAndResolution(mc, width, height);
    }

    public void initGui() {
    }

    /**
     * One mouse event from LWJGL's queue: the pointer in the screen's scaled coordinates (also the
     * pointer the client reads), then a press, a release, or a move while a button is held.
     */
    public void handleMouseInput() throws IOException {
        int x = Mouse.getEventX() * this.width / this.mc.displayWidth;
        int y = this.height - Mouse.getEventY() * this.height / this.mc.displayHeight - 1;
        BackgroundRenderer.backgroundOffsetX = x;
        BackgroundRenderer.backgroundOffsetY = y;
        int button = Mouse.getEventButton();
        if (Mouse.getEventButtonState()) {
            this.heldButton = button;
            this.heldSince = Minecraft2.getSystemTime();
            this.mouseClicked(x, y, button);
        } else if (button != -1) {
            this.heldButton = -1;
            this.mouseReleased(x, y, button);
        } else if (this.heldButton != -1) {
            this.mouseClickMove(x, y, this.heldButton, Minecraft2.getSystemTime() - this.heldSince);
        }
    }

    public void updateScreen() {
    }

    public void onGuiClosed() {
    }

    /** Darkens the whole screen behind the screen's own drawing. */
    public void drawDefaultBackground() {
        this.drawGradientRect(0, 0, this.width, this.height, 0xC0101010, 0xD0101010);
    }

    public void drawBackground(int tint) {
    }

    protected void mouseClickMove(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick) {
    }

    public boolean doesGuiPauseGame() {
        return true;
    }

    public static String getClipboardString() {
        try {
            Object data = Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
            return data instanceof String ? (String) data : "";
        } catch (Exception | Error e) {
            return "";
        }
    }

    public static void setClipboardString(String text) {
        try {
            Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(text), null);
        } catch (Exception | Error ignored) {
        }
    }

    private static boolean isDown(int key) {
        return Keyboard.isCreated() && Keyboard.isKeyDown(key);
    }

    public static boolean isCtrlKeyDown() {
        return isDown(Keyboard.KEY_LCONTROL) || isDown(Keyboard.KEY_RCONTROL);
    }

    public static boolean isShiftKeyDown() {
        return isDown(Keyboard.KEY_LSHIFT) || isDown(Keyboard.KEY_RSHIFT);
    }

    public static boolean isAltKeyDown() {
        return isDown(Keyboard.KEY_LMENU) || isDown(Keyboard.KEY_RMENU);
    }

    public static boolean isKeyComboCtrlX(int keyCode) {
        return keyCode == Keyboard.KEY_X && isCtrlKeyDown() && !isShiftKeyDown() && !isAltKeyDown();
    }

    public static boolean isKeyComboCtrlV(int keyCode) {
        return keyCode == Keyboard.KEY_V && isCtrlKeyDown() && !isShiftKeyDown() && !isAltKeyDown();
    }

    public static boolean isKeyComboCtrlC(int keyCode) {
        return keyCode == Keyboard.KEY_C && isCtrlKeyDown() && !isShiftKeyDown() && !isAltKeyDown();
    }

    public static boolean isKeyComboCtrlA(int keyCode) {
        return keyCode == Keyboard.KEY_A && isCtrlKeyDown() && !isShiftKeyDown() && !isAltKeyDown();
    }
}
