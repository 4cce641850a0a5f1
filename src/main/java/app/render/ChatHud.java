/*
 * Keeps the chat overlay: received messages go through handleIncomingText, which reads balance,
 * merchant and contract-target lines into shared state, then addMessage, which posts a receive
 * event, merges repeats and hands the text to wrapAndAddLines. Lines are stored twice, newest
 * first: chatLines holds whole messages and visibleLines holds their wrapped rows. refreshChat
 * rebuilds the rows from chatLines, and renderChat draws them bottom-up. scrollOffset indexes into
 * visibleLines and is kept in range by scrollBy.
 */
package app.render;

import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;

import org.apache.commons.lang3.math.NumberUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ChatHud extends Widget {
    private static final Logger LOGGER = LogManager.getLogger();
    private final Minecraft2 minecraft;
    private final List<String> sentHistory = Lists.newArrayList();
    private final List<HudEntry> chatLines = Lists.newArrayList();
    private final List<HudEntry> visibleLines = Lists.newArrayList();

    private int scrollOffset;
    /**
     * Half-width text of the last message, compared in addMessage to spot repeats.
     */
    private String lastMessage;
    private int repeatCount;
    /**
     * Id given to each new message, wrapping from 257 back to 0; id 0 means wrapAndAddLines
     * removes nothing.
     */
    private int messageCounter;
    /**
     * Keyed by the text with U+F8FF removed, while toHalfWidth looks up the raw input.
     */
    private final HashMap<String, String> asciiCache = new HashMap<>();

    public ChatHud(Minecraft2 minecraft)
    {
        this.minecraft = minecraft;
    }

    public void renderChat(int currentTick) {
        if (this.visibleLines.size() < 1) {
            return;
        }
        if (this.minecraft.gameSettings.chatVisibility == AbstractPlayerEntity.ChatVisibility.HIDDEN) {
            return;
        }

        // Rows that fit, e.g. an unfocused height fraction of 1.0 gives 180 px, which is 20 rows.
        int chatHeight = this.getVisibleLineCount();
        // Non-zero opacity is mapped onto 0.1–1.0, e.g. 0.5 becomes 0.55.
        float chatOpacity = this.minecraft.gameSettings.chatOpacity == 0.0f ? 0.0f : this.minecraft.gameSettings.chatOpacity * 0.9f + 0.1f;
        float chatScale = this.getChatScale();
        int chatWidthRounded = MathHelper.ceil((float)this.getChatWidth() / chatScale);
        boolean inChatScreen = isInChatScreen();
        if (isInChatScreen()) {
            inChatScreen = true;
        }
        GlState.pushMatrix();
        GlState.translate((float)2.0f, (float)8.0f, (float)0.0f);
        GlState.scale((float)chatScale, (float)chatScale, (float)1.0f);
        GlState.disableLighting();
        GlState.enableBlend();
        GlState.blendFuncSeparate(GlState.SourceFactor.SRC_ALPHA, GlState.DestFactor.ONE_MINUS_SRC_ALPHA, GlState.SourceFactor.ONE, GlState.DestFactor.ZERO);

        // Backgrounds of all visible rows are batched into one draw call
        ColorPickerPanel.buffer.begin(7, DefaultVertexFormats.POSITION_COLOR);
        // Both passes walk the same rows from scrollOffset, so backgrounds and text stay aligned.
        for (int rowIndex = 0; rowIndex + this.scrollOffset < this.visibleLines.size() && rowIndex < chatHeight; ++rowIndex) {
            HudEntry chatLine = this.visibleLines.get(rowIndex + this.scrollOffset);
            if (chatLine == null) continue;
            int age = currentTick - chatLine.getUpdatedCounter();
            if (age < 200 || inChatScreen) {
                // Fade: age 100 gives 0.5, then 5, clamped to 1, so alpha 255; age 190 gives 0.05,
                // then 0.5, squared 0.25, so alpha 63. Rows stay opaque until age 180 and fade
                // over the last 20 ticks.
                double lineTransparency = age / 200.0;
                lineTransparency = 1.0 - lineTransparency;
                lineTransparency = lineTransparency * 10.0;
                lineTransparency = MathHelper.clamp(lineTransparency, 0.0, 1.0);
                lineTransparency = lineTransparency * lineTransparency;
                int textAlpha = (int)(255.0 * lineTransparency);
                if (inChatScreen) {
                    textAlpha = 255;
                }
                textAlpha = (int)((float)((int)(textAlpha * chatOpacity)));
                if (textAlpha > 3) {
                    // Rows are stacked upward 9 px each, with row 0 at the bottom.
                    int l2 = -rowIndex * 9;
                    // Black background at half the text alpha, held in the top byte of the colour.
                    Drawing.drawRectFilled(-2.0f, (float)(l2 - 9), (float)(chatWidthRounded + 4), (float)l2, textAlpha / 2 << 24);
                }
            }
        }
        ColorPickerPanel.tessellator.upload();
        GlState.disableBlend();
        GlState.enableLighting();
        GlState.disableLighting();

        for (int rowIndex = 0; rowIndex + this.scrollOffset < this.visibleLines.size() && rowIndex < chatHeight; ++rowIndex) {
            HudEntry chatLine = this.visibleLines.get(rowIndex + this.scrollOffset);
            if (chatLine == null) continue;
            int age = currentTick - chatLine.getUpdatedCounter();
            if (age >= 200 && !inChatScreen) continue;
            double lineTransparency = age / 200.0;
            lineTransparency = 1.0 - lineTransparency;
            lineTransparency = lineTransparency * 10.0;
            lineTransparency = MathHelper.clamp(lineTransparency, 0.0, 1.0);
            lineTransparency = lineTransparency * lineTransparency;
            int textAlpha = (int)(255.0 * lineTransparency);
            if (inChatScreen) {
                textAlpha = 255;
            }
            // Text keeps the fade alpha alone; chat opacity only scales the backgrounds above.
            textAlpha = (int)((float)textAlpha);
            if (textAlpha <= 3) continue;
            int l2 = -rowIndex * 9;
            String chatString = chatLine.getChatComponent().getFormattedText();
            // White text with the alpha in the top byte.
            this.minecraft.fontRenderer.drawString(chatString, 0.0f, (float)(l2 - 9.5) + chatScale, 0xFFFFFF + (textAlpha << 24));

        }
        GlState.popMatrix();
    }



    public void clearMessages(boolean flag) {
        this.visibleLines.clear();
        this.chatLines.clear();
        if (flag) {
            this.sentHistory.clear();
        }
    }

    /**
     * Runs before the receive event is posted in addMessage, so cancelled messages are still
     * parsed.
     */
    private void handleIncomingText(String text) {
        if (text.contains("Баланс:")){
            // Only the digits after the first '$' are kept, e.g. "$1 250" gives 1250; with no
            // digit there the last balance stays.
            String digits = text.substring(text.indexOf("$") + 1).replaceAll("\\D", "");
            if (!digits.isEmpty()) {
                ModUtils.lastTime = Long.parseLong(digits);
            }
        }

        parseSystemMessage(text);

        minecraft.chatListener.onHandleReceiveMSG(text);
    }
    public void addMessage(TextComponent textComponent) {
        // Parsing works on the text with formatting codes stripped, while the stored line keeps
        // them.
        handleIncomingText(ChatUtils.stripFormatting(textComponent.getFormattedText()));

        ChatEvent2 chatEvent = new ChatEvent2(ChatEvent2.ChatDirection.RECEIVE, textComponent.getFormattedText());
        EventDispatcher.post(chatEvent);
        if (chatEvent.isCancelled()) return;
        String chatMsg = this.toHalfWidth(textComponent.getFormattedText());
        // Repeated messages replace the previous line and get a counter suffix
        if (chatMsg.equals(lastMessage)) {
            this.minecraft.ingameGUI.getChatGUI().removeLinesWithId(this.messageCounter);
            ++this.repeatCount;
            lastMessage = chatMsg;

            textComponent.appendText(ChatColor.WHITE + " (x" + repeatCount + ")");
        } else {
            repeatCount = 1;
            lastMessage = chatMsg;
        }

        ++messageCounter;
        if (messageCounter > 256) messageCounter = 0;
        ModuleSettings moduleSettings = Client.instance.moduleManager.moduleSettings;
        // With the setting on, other players' names are swapped for the replacement text in the
        // shown line only; parsing above already saw the real text.
        if (moduleSettings.isEnabled() && moduleSettings.hideOthers.getValue() && minecraft.player != null) {
            // One line is added: the text with each other player's name in it replaced.
            TextComponent shown = textComponent;
            for (PlayerInfo info : minecraft.player.connection.getPlayerInfoMap()) {
                if (info.getProfile() != minecraft.player.getGameProfile() && shown.getFormattedText().contains(info.getProfile().getName())) {
                    shown = new ChatMessage2(shown.getFormattedText()
                            .replaceAll(info.getProfile().getName(), moduleSettings.replacementName.getText()));
                }
            }
            this.addChatMessage(shown, this.messageCounter);
        }
        else {
            this.addChatMessage(textComponent, this.messageCounter);
        }
    }

    private void parseSystemMessage(String text) {
        try {
            if (text.contains("Появился тайный торговец:")) {
                // Merchant text after the colon and one more character is split on spaces; the
                // first two parts are x and z.
                String[] s = text.substring(text.indexOf(":") + 2).split(" ");
                int x = Integer.parseInt(s[0]);
                int z = Integer.parseInt(s[1]);
                WayPointState.merchant = new WayPointState.Point(x, z);
            }
            else if (text.contains("Контракты") && text.contains("Ваша цель")) {
                if (text.contains("Вышла c сервера")) {
                    WayPointState.target = null;
                    return;
                }
                if (!text.contains("(") || !text.contains(")")) return;
                // From "-Name (10, 64, -20)" this takes "Name" and then "10, 64, -20"; exactly
                // three numeric parts are needed.
                String name = text.substring(text.indexOf("-") + 1, text.indexOf("(") - 1);
                String coords = text.substring(text.indexOf("(") + 1, text.indexOf(")"));
                String[] s = coords.split(", ");
                if (s.length != 3 || !Arrays.stream(s).allMatch(NumberUtils::isNumber)) return;
                int x = Integer.parseInt(s[0]), y = Integer.parseInt(s[1]), z = Integer.parseInt(s[2]);
                // Sends a ".way x z" chat command with the target's coordinates before storing the
                // destination.
                minecraft.player.sendChatMessage(".way " +  x + " " + z);
                WayPointState.target = new WayPointState.Destination(name, x, y, z);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ModUtils.sendMessage("Ошибка! Обратитесь к разработчику за решением проблемы");
        }
    }

    // Drops U+F8FF and maps fullwidth forms to their ASCII counterparts
    private String toHalfWidth(String in) {
        if (asciiCache.containsKey(in)) return asciiCache.get(in);
        String out = in.replaceAll("\uf8ff", "");
        final char[] ca = out.toCharArray();
        StringBuilder sb = new StringBuilder();
        for (char c : ca) {
            // Fullwidth forms strictly between 0xFF01 and 0xFF60 shift down by 0xFEE0, e.g. 0xFF21
            // becomes 0x41, 'A'.
            if (c > 0xFF01 && c < 0xFF60) sb.append(Character.toChars(c - 0xfee0));
            else sb.append(c);
        }
        String r = sb.toString();
        asciiCache.put(out, r);
        return r;
    }

    public void addChatMessage(TextComponent textComponent, int id) {
        this.wrapAndAddLines(textComponent, id, this.minecraft.ingameGUI.getUpdateCounter(), false);
        // Carriage returns and newlines are logged as the literal escapes \r and \n, so each
        // message stays on one log line.
        LOGGER.info("[CHAT] {}", textComponent.getUnformattedText().replaceAll("\r", "\\\\r").replaceAll("\n", "\\\\n"));
    }

    void wrapAndAddLines(TextComponent textComponent, int id, int tick, boolean refresh) {
        // A non-zero id replaces any earlier lines with that id.
        if (id != 0) {
            this.removeLinesWithId(id);
        }
        // Wrap width in unscaled units, e.g. width 320 at scale 0.5 wraps at 640.
        int normalChatHeight = MathHelper.floor(this.getChatWidth() / this.getChatScale());
        List<TextComponent> list = TextWrapper.wrapComponents(textComponent, normalChatHeight, this.minecraft.fontRenderer, false, false);
        boolean inChatScreen = this.isInChatScreen();
        for (TextComponent textComponent2 : list) {
            // While the user is scrolled up in the chat screen, each new row bumps the offset so
            // the same rows stay on screen.
            if (inChatScreen && this.scrollOffset > 0) {
                this.scrollBy(1);
            }
            visibleLines.add(0, new HudEntry(tick, textComponent2, id));
        }
        while (this.visibleLines.size() > 100) {
            this.visibleLines.remove(this.visibleLines.size() - 1);
        }
        // On refresh the message is already in chatLines, so only its rows are rebuilt.
        if (!refresh) {
            this.chatLines.add(0, new HudEntry(tick, textComponent, id));
            while (this.chatLines.size() > 100) {
                this.chatLines.remove(this.chatLines.size() - 1);
            }
        }
    }

    public void refreshChat() {
        this.visibleLines.clear();
        this.resetScroll();
        // Runs from oldest to newest, because wrapAndAddLines inserts at index 0 and this restores
        // newest-first order.
        for (int i = this.chatLines.size() - 1; i >= 0; --i) {
            HudEntry chatLine = this.chatLines.get(i);
            this.wrapAndAddLines(chatLine.getChatComponent(), chatLine.getChatLineId(), chatLine.getUpdatedCounter(), true);
        }
    }

    public List<String> getSentHistory() {
        return this.sentHistory;
    }

    public void addToSentHistory(String s) {
        // Only a repeat of the latest entry is skipped; older duplicates are still added.
        if (this.sentHistory.isEmpty() || !this.sentHistory.get(this.sentHistory.size() - 1).equals(s)) {
            this.sentHistory.add(s);
        }
    }

    public void resetScroll() {
        this.scrollOffset = 0;
    }

    public void scrollBy(int amount) {
        this.scrollOffset += amount;
        int visibleChatLinesCount = this.visibleLines.size();
        // Clamped to the rows beyond one screen, e.g. 30 rows with 20 visible allow offsets 0–10;
        // with fewer rows than fit, the offset becomes 0.
        if (this.scrollOffset > visibleChatLinesCount - this.getVisibleLineCount()) {
            this.scrollOffset = visibleChatLinesCount - this.getVisibleLineCount();
        }
        if (this.scrollOffset <= 0) {
            this.scrollOffset = 0;
        }
    }

    @Nullable
    public TextComponent getChatComponentAt(int mouseX, int mouseY) {
        if (!this.isInChatScreen()) {
            return null;
        }
        Viewport scaledResolution = new Viewport(this.minecraft);
        int scaleFactor = scaledResolution.getScaleFactor();
        float chatScale = this.getChatScale();
        // Mouse position is converted to GUI pixels and then to chat units, relative to the chat
        // origin.
        int scaledX = mouseX / scaleFactor - 2;
        int scaledY = mouseY / scaleFactor - 40;
        int lineX = MathHelper.floor((float)scaledX / chatScale);
        int lineY = MathHelper.floor((float)scaledY / chatScale);
        if (lineX < 0 || lineY < 0) {
            return null;
        }
        int min = Math.min(this.getVisibleLineCount(), this.visibleLines.size());
        if (lineX <= MathHelper.floor((float)this.getChatWidth() / this.getChatScale()) && lineY < this.minecraft.fontRenderer.FONT_HEIGHT * min + min) {
            int width = 0;
            // Picks the row under the cursor, counted from scrollOffset.
            int lineIndex = lineY / this.minecraft.fontRenderer.FONT_HEIGHT + this.scrollOffset;
            if (lineIndex >= 0 && lineIndex < this.visibleLines.size()) {
                HudEntry chatLine = this.visibleLines.get(lineIndex);
                // Widths of the row's parts are summed left to right; the first part whose right
                // edge passes lineX is returned, and only ChatMessage2 parts count.
                for (TextComponent textComponent : chatLine.getChatComponent()) {
                    if (!(textComponent instanceof ChatMessage2)) continue;
                    if (lineX >= (width += this.minecraft.fontRenderer.getStringWidth(TextWrapper.removeTextColorsIfConfigured(((ChatMessage2)textComponent).getText(), false)))) continue;
                    return textComponent;
                }
            }
            return null;
        }
        return null;
    }

    public boolean isInChatScreen() {
        return this.minecraft.currentScreen instanceof ChatInputScreen;
    }

    public void removeLinesWithId(int id) {

        // All wrapped rows with this id are removed.
        Iterator<HudEntry> iterator = this.visibleLines.iterator();
        while (iterator.hasNext()) {
            HudEntry chatLine = iterator.next();
            if (chatLine.getChatLineId() != id) continue;
            iterator.remove();
        }
        // In stored messages only the newest match is removed, since chatLines is newest first.
        iterator = this.chatLines.iterator();
        while (iterator.hasNext()) {
            HudEntry chatLine = iterator.next();
            if (chatLine.getChatLineId() != id) continue;
            iterator.remove();
            break;
        }
    }

    public int getChatWidth() {
        return ChatHud.getChatWidthFor(this.minecraft.gameSettings.chatWidth);
    }

    public int getChatHeight() {
        return ChatHud.getChatHeightFor(this.isInChatScreen() ? this.minecraft.gameSettings.chatHeightFocused : this.minecraft.gameSettings.chatHeightUnfocused);
    }

    public float getChatScale() {
        return this.minecraft.gameSettings.chatScale;
    }

    /**
     * Maps a 0–1 setting to 40–320 px.
     */
    public static int getChatWidthFor(float fraction) {
        return MathHelper.floor(fraction * 280.0f + 40.0f);
    }

    public static int getChatHeightFor(float fraction) {
        // Maps a 0–1 setting to 20–180 px.
        return MathHelper.floor(fraction * 160.0f + 20.0f);
    }

    public int getVisibleLineCount() {
        // Nine pixels per row, the same step renderChat uses.
        return this.getChatHeight() / 9;
    }
}
