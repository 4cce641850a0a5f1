/*
 * An unchecked exception that carries a message together with a sprite holder stored as its error
 * type.
 */
package app.render;

public class TypedException extends RuntimeException
{
   private final TextureStitcher.SpriteHolder errorType;

   public TypedException(TextureStitcher.SpriteHolder errorType, String errorMessage)
   {
      super(errorMessage);
      this.errorType = errorType;
   }
}
