/*
 * Subclass of TranslucentBlockBase whose isTransparent override always reports false.
 */
package app.render;

public class TransparentBlockB extends TranslucentBlockBase {

    @Override
    public boolean isTransparent() {
        return false;
    }

}
