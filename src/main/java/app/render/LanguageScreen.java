/*
 * Language selection screen: a scrolling LanguageList of every language from the LanguageManager,
 * a force-unicode toggle and a Done button. Clicking a row makes that language current and stores
 * its code in Options. It then reloads language data, updates the font's unicode and bidi flags,
 * relabels both buttons in the new language and saves the options. In actionPerformed, ids 6 and
 * 100 are handled here, 5 does nothing, and any other id is passed to the list.
 */
package app.render;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class LanguageScreen extends BaseScreen {
   protected BaseScreen parentScreen;
   private LanguageList languageList;
   final Options options;
   final LanguageManager languageManager;
   TypedButton forceUnicodeButton;
   TypedButton doneButton;

   public LanguageScreen(BaseScreen parentScreen, Options options, LanguageManager languageManager) {
      this.parentScreen = parentScreen;
      this.options = options;
      this.languageManager = languageManager;
   }

   @Override
   public void initGui() {
      this.forceUnicodeButton = this.addButton(new TypedButton(100, this.width / 2 - 155, this.height - 38, Options.Option.FORCE_UNICODE_FONT, this.options.getDisplayString(Options.Option.FORCE_UNICODE_FONT)));
      this.doneButton = this.addButton(new TypedButton(6, this.width / 2 - 155 + 160, this.height - 38, LanguageSetup.translate("gui.done")));
      // The list takes its size from the screen's width and height at construction, so it is built
      // anew each time initGui runs.
      this.languageList = new LanguageList(this.mc);
      // Ids 7 and 8 go to setScrollKeys. The default branch of actionPerformed forwards such
      // buttons to the list.
      this.languageList.setScrollKeys(7, 8);
   }

   @Override
   public void handleMouseInput() throws IOException {
      super.handleMouseInput();
      // The list receives mouse input after the base screen has handled it.
      this.languageList.handleMouseInput();
   }

   @Override
   protected void actionPerformed(Button2 button) throws IOException {
      // Disabled buttons are ignored entirely.
      if (button.enabled) {
         switch(button.id) {
            case 5:
               break;
            case 6:
               this.mc.displayGuiScreen(this.parentScreen);
               break;
            case 100:
               if (button instanceof TypedButton) {
                  // Advances FORCE_UNICODE_FONT by 1 and then refreshes the label from the new
                  // value.
                  this.options.setOptionValue(((TypedButton)button).getEnumOption(), 1);
                  button.displayString = this.options.getDisplayString(Options.Option.FORCE_UNICODE_FONT);
                  // Rebuilds the screen at the scaled size reported by Viewport after the font
                  // option changes.
                  Viewport resolution = new Viewport(this.mc);
                  int scaledWidth = resolution.getWidth();
                  int scaledHeight = resolution.getHeight();
                  this.setWorldAndResolution(this.mc, scaledWidth, scaledHeight);
               }
               break;
            default:
               this.languageList.actionPerformed(button);
         }
      }

   }

   @Override
   public void drawScreen(int mouseX, int mouseY, float partialTicks) {
      this.languageList.drawScreen(mouseX, mouseY, partialTicks);
      Minecraft2.getInstance().fontRenderer.drawCenteredString(LanguageSetup.translate("options.language"), this.width / 2, 16.0F, 16777215);
      Minecraft2.getInstance().fontRenderer.drawCenteredString("(" + LanguageSetup.translate("options.languageWarning") + ")", this.width / 2, this.height - 56, 8421504);
      super.drawScreen(mouseX, mouseY, partialTicks);
   }

   class LanguageList extends ScrollList {
      private final List<String> languageCodes = Lists.newArrayList();
      private final Map<String, Language> languageMap = Maps.newHashMap();

      public LanguageList(Minecraft2 minecraft) {
         // Rows run from y 32 to height-61, each 18 px tall, matching getContentHeight.
         super(minecraft, LanguageScreen.this.width, LanguageScreen.this.height, 32, LanguageScreen.this.height - 65 + 4, 18);

         // languageCodes keeps the manager's order for display, while languageMap finds the
         // Language by code. A repeated code would add a second row pointing at the last Language
         // stored for it.
         for(Language language : LanguageScreen.this.languageManager.getLanguages()) {
            this.languageMap.put(language.getCode(), language);
            this.languageCodes.add(language.getCode());
         }

      }

      @Override
      protected int getSize() {
         return this.languageCodes.size();
      }

      @Override
      protected void elementClicked(int index, boolean doubleClick, int mouseX, int mouseY) {
         Language language = this.languageMap.get(this.languageCodes.get(index));
         LanguageScreen.this.languageManager.setCurrentLanguage(language);
         LanguageScreen.this.options.language = language.getCode();
         this.game.reloadLanguage();
         // Unicode stays on if either the chosen language needs it or the user forced it.
         LanguageScreen.this.fontRendererObj.setUnicodeFlag(LanguageScreen.this.languageManager.isUnicode() || LanguageScreen.this.options.forceUnicodeFont);
         LanguageScreen.this.fontRendererObj.setBidiFlag(LanguageScreen.this.languageManager.isBidirectional());
         ((TypedButton)LanguageScreen.this.doneButton).displayString = LanguageSetup.translate("gui.done");
         ((TypedButton)LanguageScreen.this.forceUnicodeButton).displayString = LanguageScreen.this.options.getDisplayString(Options.Option.FORCE_UNICODE_FONT);
         LanguageScreen.this.options.saveOptions();
      }

      @Override
      protected boolean isSelected(int index) {
         // Compared by code, so the highlight follows whatever language the manager currently
         // holds.
         return this.languageCodes.get(index).equals(LanguageScreen.this.languageManager.getCurrentLanguage().getCode());
      }

      @Override
      protected int getContentHeight() {
         // The 18 must match the slot height passed to the constructor, or scrolling would
         // misjudge the list length.
         return this.getSize() * 18;
      }

      @Override
      protected void updateContent() {
         LanguageScreen.this.drawDefaultBackground();
      }

      @Override
      protected void drawSlot(int index, int x, int y, int slotHeight, int mouseX, int mouseY, float partialTicks) {
         // Bidi is forced on for each name, then set back from the current language so that text
         // drawn after the list uses the active setting.
         LanguageScreen.this.fontRendererObj.setBidiFlag(true);
         LanguageScreen.this.drawCenteredString(LanguageScreen.this.fontRendererObj, this.languageMap.get(this.languageCodes.get(index)).toString(), this.width / 2, y + 2, 16777215);
         LanguageScreen.this.fontRendererObj.setBidiFlag(LanguageScreen.this.languageManager.getCurrentLanguage().isBidirectional());
      }
   }
}
