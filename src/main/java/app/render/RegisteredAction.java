/*
 * A goal that, when registered, is also added to GameState.ACTIONS.
 */
package app.render;

public class RegisteredAction extends RegisteredGoal {
  public RegisteredAction(String identifier, TextComponent displayName, NumberedTextLookup textLookup) {
      super(identifier, displayName, textLookup);
   }

   public RegisteredAction(String identifier, TextComponent displayName) {
      super(identifier, displayName);
   }

   @Override
   public RegisteredGoal register() {
      // Registers through the parent first, then records the action and returns it so calls can be
      // chained.
      super.register();
      GameState.ACTIONS.add(this);
      return this;
   }
}
