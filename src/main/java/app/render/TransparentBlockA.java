/*
 * Subclass of TransparentBlockBase whose isTransparent override always reports false.
 */
package app.render;

public class TransparentBlockA extends TransparentBlockBase {

    @Override
    public boolean isTransparent() {
        return false;
    }

}
