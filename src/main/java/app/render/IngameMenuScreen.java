/*
 * Builds and handles the pause menu shown during play. initGui lays out buttons whose positions
 * shift depending on whether the session can be opened to LAN, and actionPerformed dispatches on
 * each button's numeric id to open another screen, leave or reconnect, resume, or respawn. The ids
 * given at construction must match the switch cases, since the id is the only link between a
 * button and its action. drawScreen paints the background and title before the base class draws
 * the buttons on top.
 */
package app.render;

import java.io.IOException;

public class IngameMenuScreen extends BaseScreen {
   @Override
   public void initGui() {
      // LAN sharing is offered only in singleplayer when the integrated server is not yet
      // published. This flag also moves the return button down 24 px and widens the server-list
      // button to a full row.
      boolean canShareToLan = this.mc.isSingleplayer() && !this.mc.getIntegratedServer().isPublished();
      this.buttonList.clear();
      // Added first, so index 0 of buttonList is this button; the relabel further down relies on
      // that. With height 240, y is 60+120-16 = 164, or 188 when LAN sharing is offered.
      this.buttonList.add(new Button2(1, this.width / 2 - 100, this.height / 4 + 120 + (canShareToLan ? 24 : 0) - 16, LanguageSetup.translate("menu.returnToMenu")));
      this.buttonList.add(new Button2(0, this.width / 2 - 100, this.height / 4 + 96 - 16, 98, 20, LanguageSetup.translate("menu.options")));
      this.buttonList.add(new Button2(4, this.width / 2 - 100, this.height / 4 + 48 + 8, LanguageSetup.translate("menu.returnToGame")));
      if (canShareToLan) {
         this.addButton(
               new Button2(
                  7, this.width / 2 + 2, this.height / 4 + 96 - 16, 98, 20, LanguageSetup.translate("menu.shareToLan")
               )
         ).enabled = canShareToLan;
      }

      // Without LAN sharing this sits beside the options button in the right half (x = center+2,
      // width 98). With it, it takes the full 200 px row at height/4+104, and the return button
      // drops below it.
      this.addButton(
            new Button2(
                  9,
                  canShareToLan ? this.width / 2 - 100 : this.width / 2 + 2,
                  this.height / 4 + (canShareToLan ? 120 : 96) - 16,
                  canShareToLan ? 200 : 98,
                  20,
                  "Server List"
            )
      );
      if (!this.mc.isSingleplayer()) {
         this.addButton(new Button2(8, this.width / 2 - 100, this.height / 4 + 128, "Reconnect"));
      }

      // Relabels the button at index 0, the id 1 button added first; its action in case 1 is
      // unchanged.
      if (!this.mc.isMultiplayer()) {
         ((Button2)this.buttonList.get(0)).displayString = LanguageSetup.translate("menu.disconnect");
      }

      // Shown only while DeathScreen's static flag is set; case 10 clears the flag after
      // respawning.
      if (DeathScreen.showRespawn) {
         this.buttonList.add(new Button2(10, this.width / 2 - 100, this.height / 4 + 152, "Respawn"));
      }
   }

   @Override
   protected void actionPerformed(Button2 button) throws IOException {
      switch(button.id) {
         case 0:
            this.mc.displayGuiScreen(new OptionsScreen(this, this.mc.gameSettings));
            break;
         case 1:
            // Captured before the world is unloaded and cleared, so the choice of follow-up screen
            // uses the state at the time of the click.
            boolean multiplayer = this.mc.isMultiplayer();
            button.enabled = false;
            this.mc.world.unloadAll();
            this.mc.setWorld((Viewer)null);
            ModUtils.restoreHotbar();
            if (multiplayer) {
               this.mc.displayGuiScreen(new Settings());
            } else {
               this.mc.displayGuiScreen(new MainMenuScreen());
            }
            break;
         case 4:
            this.mc.displayGuiScreen((BaseScreen)null);
            this.mc.unpauseGame();
            break;
         case 7:
            this.mc.displayGuiScreen(new ShareToLanScreen(this));
            break;
         // Reconnect tears the world down as case 1 does. It then connects with
         // ModUtils.serverData, using a new Settings screen as the parent.
         case 8:
            this.mc.world.unloadAll();
            this.mc.setWorld((Viewer)null);
            this.mc.displayGuiScreen(new ConnectScreen(new Settings(), ModUtils.serverData, this.mc));
            break;
         case 9:
            this.mc.displayGuiScreen(new ServerListScreen(new Settings()));
            break;
         case 10:
            // Closes the menu before respawning, then clears the flag so the next initGui does not
            // add the Respawn button.
            this.mc.displayGuiScreen((BaseScreen)null);
            this.mc.player.performRespawn();
            DeathScreen.showRespawn = false;
      }
   }

   @Override
   public void updateScreen() {
      super.updateScreen();
   }

   @Override
   public void drawScreen(int mouseX, int mouseY, float partialTicks) {
      this.drawDefaultBackground();
      this.mc.fontRenderer.drawCenteredString(LanguageSetup.translate("menu.game"), this.width / 2, 40.0F, 16777215);
      super.drawScreen(mouseX, mouseY, partialTicks);
   }
}
