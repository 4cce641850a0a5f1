/*
 * Draws the on-screen overlay once per PRE-stage RenderEvent3. It shows movement speed and
 * coordinates at the bottom left, FPS and a ping readout with a signal icon at the bottom right,
 * the four armour slots near the bottom centre, selected drag elements, and a column of active
 * potion effects. Each toggle in the elements group gates one section. The potion position mode
 * and background flag decide where the potion column sits and how tall each row is. Text is queued
 * into the shared ColorPickerPanel buffer between begin and tessellator.upload under a half-scale
 * matrix. yOffset carries state between frames and lifts the right-side text and the armour while
 * the chat input is open.
 */
package app.render;

import com.google.common.collect.Ordering;

import java.util.Collection;

import org.lwjgl.opengl.GL11;

@Module.ModuleInfo(
        name = "HUD",
        description = "HUD",
        category = "Интерфейс чита",
        categoryType = ModuleCategory.RENDER
)
public class HudModule extends Module {
    /**
     * Holds the six per-element toggles, which are assigned as argument expressions inside the
     * constructor's GroupProperty call.
     */
    public final GroupProperty elements;
    public final BooleanProperty potionBackground;

    private final ModeProperty position;

    public HudModule() {
        elements = new GroupProperty("Элементы",
                killDebugger = new BooleanProperty("Отладчик убийств", false),
                keybinds = new BooleanProperty("Кейбинды", true),
                watermark = new BooleanProperty("Ватермарк", true),
                armor = new BooleanProperty("Броня", true),
                potions = new BooleanProperty("Зелья", true),
                coordinates = new BooleanProperty("Координаты", true)
        );
        // Shown in the settings only while the potions toggle is on, since it only affects the
        // potion column.
        potionBackground = new BooleanProperty("Задний фон зелий", true)
                .setVisible(potions::getValue);
        // The option strings are matched literally by the switch in onEvent and by
        // contains("Справа") for right alignment, so renaming an option means changing both
        // places.
        position = new ModeProperty("Позиция зелий",
                "Слева посередине",
                "Слева посередине",
                "Справа посередине",
                "Слева сверху",
                "Справа сверху"
        ).setVisible(potions::getValue);
        addProperties(elements, position, potionBackground);
    }

    public static final int TEXT_COLOR = -1315861;
    public static final int SHADOW_COLOR = -350676711;
    public static final int BACKGROUND_COLOR = -16119286;

    /**
     * Takes the horizontal distance moved in the last tick, scales it by timer speed and 20 ticks
     * per second, then rounds to two decimals; for example 0.28 blocks at speed 1 gives 5.6.
     */
    private double calculateBps() {
        return Math.round(
                Math.hypot(
                        mc.player.posX - mc.player.prevPosX,
                        mc.player.posZ - mc.player.prevPosZ
                ) * mc.timer.speed * 20.0 * 100.0
        ) / 100.0;
    }
    public final BooleanProperty killDebugger;

    public final BooleanProperty keybinds;

    public final BooleanProperty watermark;

    public final BooleanProperty armor;

    public final BooleanProperty potions;

    public final BooleanProperty coordinates;

    /**
     * Eased each frame rather than set, so the text slides up and down instead of jumping when
     * chat opens or closes.
     */
    public float yOffset;


    @Override
    public void onEvent(Event event) {
        if (event instanceof RenderEvent3 e) {
            // Only the PRE stage draws, so the overlay is not rendered twice per frame.
            if(e.getStage() != RenderEvent3.RenderStage.PRE)return;

            int scale = mc.gameSettings.guiScale;
            // The target lift depends on GUI scale: 8 at scale 1, 15 at 2, 22 at 3, 29 at 0,
            // otherwise 15, and 0 when chat is closed; each frame moves 0.02 of the way there
            // through the easing helper.
            yOffset = (float) Easing.easeOutInterp(
                    yOffset,
                    mc.currentScreen instanceof ChatInputScreen ? (scale == 2 ? 15 : scale == 3 ? 22 : scale == 0 ? 29 : scale == 1 ? 8 : 15) : 0,
                    0.02F
            );
            // ========== Рендер текста HUD ==========
            String fpsString = "FPS: " + ChatColor.GRAY + Minecraft2.getFps();
            ColorFontRenderer fontRenderer = mc.fontRenderer;
            // The push here is matched by the pop after upload, so the half scale applies only to
            // this text batch.
            GL11.glPushMatrix();
            GlState.color(1.0F, 1.0F, 1.0F, 1.0F); // Сброс цвета
            GL11.glEnable(GL11.GL_BLEND); // Включить блендинг цветов

            // Масштаб текста
            GlState.scale(0.5, 0.5, 0.5);
            GlState.enableTexture2D();
            GlState.blendFunc(770, 771);
            GlState.disableBlend();
            GlState.bindTexture(fontRenderer.getTexture().getGlId());

            // Strings drawn with drawStringNoGL until the upload below only add quads to this
            // buffer; calling them outside a begin/upload pair would leave them unsubmitted.
            ColorPickerPanel.buffer.begin(GL11.GL_QUADS, DefaultVertexFormats.POSITION_TEX_COLOR);

            float hudRight = e.getWidth();
            float hudTop = e.getHeight();
            // BPS and XYZ are hidden while chat is open; with coordinates on, BPS moves up to
            // hudTop - 15 so XYZ can take the bottom row at hudTop - 7.
            if(!(mc.currentScreen instanceof ChatInputScreen)){
                boolean showCoords = coordinates.getValue();
                fontRenderer.drawStringNoGL("BPS: " + ChatColor.GRAY + calculateBps(), 2, (hudTop - (showCoords ? 15 : 7)), TEXT_COLOR);
                if(showCoords)fontRenderer.drawStringNoGL("XYZ: " + ChatColor.GRAY +
                        (int) mc.player.posX + " " +
                        (int) mc.player.posY + " " +
                        (int) mc.player.posZ, 2, hudTop - 7, TEXT_COLOR);

            }

            // FPS normally sits one row above the ping line at hudTop - 15; with the debug screen
            // open the ping line is not drawn, so FPS drops to hudTop - 7.
            fontRenderer.drawStringNoGL(fpsString, hudRight - fontRenderer.getStringWidth(fpsString) - 2, (hudTop - (mc.isDebugOpen() ? 7 : 15) - yOffset), TEXT_COLOR);
            // Flushes all queued text before the matrix pop, so the half scale is still in effect
            // when it is drawn.
            ColorPickerPanel.tessellator.upload();
            GL11.glPopMatrix();

            // ========== Рендер пинга через иконку связи ==========
            if (!mc.isDebugOpen() && mc.getWorld() != null && mc.player.connection != null) {
                int ping = -1;
                try {
                    // A missing player entry or connection error leaves ping at -1, which the
                    // chain below shows as icon 5 and "?".
                    ping = mc.player.connection.getPlayerInfo(mc.player.getUniqueId()).getLatency();
                } catch (Exception ignored) {}

                int iconIndex; //визуальное отображение пинга
                // Each bracket picks one 8-pixel row of the icon sheet; for example 220 ms falls
                // under 300 and gives index 1.
                if (ping < 0) {
                    iconIndex = 5; // неопределенное состояние
                } else if (ping < 150) {
                    iconIndex = 0; // отличный
                } else if (ping < 300) {
                    iconIndex = 1; // хороший
                } else if (ping < 600) {
                    iconIndex = 2; // средний
                } else if (ping < 1000) {
                    iconIndex = 3; // плохой
                } else {
                    iconIndex = 4; // очень плохой
                }

                // info
                String pingOutput = "Ping: " + ChatColor.GRAY + (ping > -1 ? ping : "?");
                fontRenderer.drawString(pingOutput, (int) (hudRight - fontRenderer.getStringWidth(pingOutput) - 15), hudTop - 7 - yOffset, TEXT_COLOR);
                GlState.color(1.0F, 1.0F, 1.0F, 1.0F); // Сброс цвета

                // draw icon
                mc.getTextureManager().bindTexture(new ResourceLocation("textures/gui/icons.png"));
                // The source v coordinate steps 8 pixels per state from 176, so index 1 reads from
                // v = 184.
                Drawing.drawTexturedModalRect(hudRight - 12, hudTop - 10 - yOffset, 0, 176 + iconIndex * 8, 10, 8); // Иконка из icons.png (10x8 для каждого состояния)
            }

            // ========== Рендер брони ==========
            int offset;
            if (armor.getValue()) {
                // Base lift in pixels above the bottom edge for each GUI scale; unknown scales
                // fall back to 56.
                offset = scale == 2 ? 56 : scale == 3 ? 73 : scale == 0 ? 93 : 56;

                // Raises the armour by one row when the air-bubble bar is likely shown, or by one
                // or two rows for a living mount whose max health exceeds 20 or 40.
                if (!mc.player.isCreative() && mc.player.isHeadInBlock(Block2.WATER)
                        && mc.player.getAir() > 0) {
                        offset += 10;
                } else if (mc.player.isRiding()) {
                    Entity mount = mc.player.getVehicle();
                    if (mount instanceof LivingEntity) {
                        float horseHealth = ((LivingEntity) mount).getMaxHealth();
                        if (horseHealth > 40) {
                            offset += 20;
                        } else if (horseHealth > 20) {
                            offset += 10;
                        }
                    }
                }

                // Right-most slot x; for width 480 at scale 2 this is 240 + 10 + 48 = 298, and the
                // loop then steps 16 pixels left for each slot.
                int startX = (int) (e.getWidth() / 2.0F + (scale == 2 ? 10 : scale == 3 ? 15 : scale == 0 ? 20 : 10) + 48);
                // Subtracts yOffset plus 2 extra pixels while chat is open, so the armour rises
                // along with the text.
                int startY = (int) (e.getHeight() + 3 - offset - (yOffset + (mc.currentScreen instanceof ChatInputScreen ? 2 : 0)));

                // Item rendering turns on lighting; the push and pop keep that state from reaching
                // later HUD drawing.
                GlState.pushState();
                GlState.enableLighting();
                GlState.enableTexture2D();

                ItemModelRenderer itemRenderer = mc.getItemRenderer();
                for (int slotIndex = 0; slotIndex < 4; slotIndex++) {
                    // The four armour slots are drawn, feet first.
                    ItemStack itemStack = mc.player.inventory.armorInventory.get(slotIndex);
                    itemRenderer.renderItemIntoGui(itemStack, startX - slotIndex * 16, startY);
                    itemRenderer.renderItemOverlay(mc.getRenderViewEntity(), itemStack, startX - slotIndex * 16, startY, null);
                }

                GlState.disableLighting();
                GlState.disableRescaleNormal();

                GlState.popState();
            }

            // Only the three listed component types get handleMouse here, with zero mouse
            // coordinates, and only while chat is closed.
            for (DragElement dragElement : Client.instance.dragManager.getElements()) {
                if (dragElement.isDraggable() && !(mc.currentScreen instanceof ChatInputScreen)) {
                    // Проверяю, это ли LogoComponent или KillFeedComponent или KeyBindsComponent
                    if (dragElement instanceof LogoComponent ||
                            dragElement instanceof KillFeedComponent ||
                            dragElement instanceof KeyBindsComponent) {
                        dragElement.handleMouse(e.getEntity(), 0, 0);
                    }
                }
            }


            // ========== Рендер эффектов зелий ==========
            if (potions.getValue()) {
                if (mc.player.getActiveEffects().isEmpty()) {
                    // Returning ends the whole handler; this works only because the potion section
                    // is last, and any section added below would be skipped when no effects are
                    // active.
                    return;
                }

                // Sorts a new list, leaving the player's own effect collection untouched.
                Collection<PotionEffect> effects = Ordering.natural().sortedCopy(mc.player.getActiveEffects());
                boolean isRightAlign = this.position.value.contains("Справа");

                float x = 0;
                float y = 0;

                // Check position selection and adjust position
                int size = potionBackground.getValue() ? 30 : 22;
                int off = potionBackground.getValue() ? -6 : -10;
                int off2 = potionBackground.getValue() ? 6 : 0;

                switch (this.position.value) {
                    case "Слева посередине":
                        x = off;
                        // Centers the column vertically. For example, 4 effects at pitch 30 with
                        // getHeight() 270 give 135 - 60 = 75.
                        y = (e.getHeight() / 2.0F) - (effects.size() * size / 2.0F);
                        break;
                    case "Справа посередине":
                        // The right column starts 72 pixels from the edge, or 76 with backgrounds
                        // to leave room for the shadow.
                        x = (e.getWidth()) - (potionBackground.getValue() ? 72 + 4 : 72);
                        y = (e.getHeight() / 2.0F) - (effects.size() * size / 2.0F);
                        break;
                    case "Слева сверху":
                        x = off;
                        y = off2;
                        break;
                    case "Справа сверху":
                        x = (e.getWidth()) - (potionBackground.getValue() ? 72 + 4 : 72);
                        y = off2;
                        break;
                }

                // Icons and text are drawn in two separate passes; both cursors start at the same
                // y and advance by the same pitch, so each text entry lines up with its icon.
                float fontOffset = y;
                float iconOffset = y;

                ColorFontRenderer renderer = mc.smallFontRenderer;
                GlState.color(1.0F, 1.0F, 1.0F, 1.0F); // Сброс цвета
                GlState.disableLighting();
                GlState.enableAlpha();

                // First pass: backgrounds and icons in normal GL state, each binding the inventory
                // texture itself.
                for (PotionEffect effect : effects) {
                    PotionRegistry potion = effect.getPotion();
                    String potionName = formatPotionName(effect, potion);
                    String duration = potion.formatDuration(effect);
                    if(potionBackground.getValue()) {
                        int w = Math.max(renderer.getStringWidth(potionName), renderer.getStringWidth(duration)) + 32;
                        // Width is the wider of name and duration plus 32; left-aligned boxes
                        // start at x + 9, right-aligned ones end at x + 74.
                        Drawing.drawRoundRectShadowDefault(!isRightAlign ? x + 9 : x + 74 - w, iconOffset - 5, w, 31, 1);
                    }
                    mc.getTextureManager().bindTexture(new ResourceLocation("textures/gui/container/inventory.png"));
                    Drawing.resetColor();
                    if (potion.hasIcon()) {
                        int iconIndex = potion.getIconIndex();
                        // The sheet holds 8 icons per row of 18 pixels starting at v = 198; for
                        // example index 10 reads from u = 36, v = 216.
                        Drawing.drawTexturedModalRect(
                                x + (isRightAlign ? 53 : 13), iconOffset + 1, // Позиция иконки в HUD
                                (iconIndex % 8) * 18, 198 + (iconIndex / 8) * 18, // Координаты в текстуре
                                18, 18 // Размер иконки
                        );
                    }
                    iconOffset += size;
                }

                GL11.glPushMatrix();
                Drawing.resetColor();
                GL11.glEnable(GL11.GL_BLEND);

                // Масштаб текста
                GlState.scale(0.5, 0.5, 0.5);
                GlState.enableTexture2D();
                GlState.blendFunc(770, 771);
                GlState.disableBlend();
                GlState.bindTexture(renderer.getTexture().getGlId());

                // Second pass: all names and durations are queued into one half-scale batch and
                // submitted by the upload below.
                ColorPickerPanel.buffer.begin(GL11.GL_QUADS, DefaultVertexFormats.POSITION_TEX_COLOR);

                // Отрисовываю текст эффектов зелий
                for (PotionEffect effect : effects) {
                    PotionRegistry potion = effect.getPotion();
                    String potionName = formatPotionName(effect, potion);
                    String duration = potion.formatDuration(effect);
                    drawPotionEntry(isRightAlign, x, fontOffset, renderer, effect, potionName, duration);
                    fontOffset += size;
                }

                ColorPickerPanel.tessellator.upload();
                GL11.glPopMatrix();
            }
        }
    }

    /**
     * Отрисовывает одну запись эффекта зелья
     * Включает в себя отображение названия эффекта и его длительности
     */
    private void drawPotionEntry(boolean isRightAlign, float x, float y, ColorFontRenderer renderer, PotionEffect effect, String potionName, String duration) {
        // Left-aligned names start at x + 34; right-aligned names end at x + 50 by subtracting
        // their width.
        float nameXOffset;
        if (isRightAlign) {
            nameXOffset = x;
            nameXOffset += -renderer.getStringWidth(potionName) + 50;
        } else {
            nameXOffset = x;
            nameXOffset += 30;
            nameXOffset += 4.0f;
        }
        renderer.drawStringNoGL(potionName, nameXOffset, y + 4, TEXT_COLOR);
        
        // Мигание длительности у заканчивающегося эффекта
        if (effect.getDuration() < 200 && mc.player.ticksAlive % 20 > 10) {
            return;
        }
        
        // Right-aligned, this is x + 50 minus the duration width, so both lines end at the same
        // edge; left-aligned, it is x + 34, matching the name.
        float durationXOffset = x + 30.0F - (isRightAlign ? renderer.getStringWidth(duration) - 20 : -4);
        
        // Отрисовываю форматированную длительность эффекта
        renderer.drawStringNoGL(ChatColor.GRAY + duration, durationXOffset, y + 13, TEXT_COLOR);
    }

    /**
     * Форматирует полное имя эффекта зелья с римскими цифрами для уровня усиления
     * Например: "Скорость II" для эффекта скорости с усилением 1
     */
    private String formatPotionName(PotionEffect effect, PotionRegistry potion) {
        // Translates the potion's name key, then adds a level numeral from the amplifier.
        String baseName = LanguageSetup.translate(potion.getName());
        String romanNumeral;

        switch (effect.getAmplifier()) {
            case 0:
                romanNumeral = "I";
                break;
            case 1:
                romanNumeral = "II";
                break;
            case 2:
                romanNumeral = "III";
                break;
            case 3:
                romanNumeral = "IV";
                break;
            case 4:
                romanNumeral = "V";
                break;
            // Amplifiers of 5 and above, or negative ones, get no numeral, so the name ends with a
            // trailing space.
            default:
                romanNumeral = "";
        }

        return baseName + " " + romanNumeral;
    }
}
