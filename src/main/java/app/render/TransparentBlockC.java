/*
 * Subclass of DoubleBlockBase whose isDouble override always reports false.
 */
package app.render;

public class TransparentBlockC extends DoubleBlockBase {

    @Override
    public boolean isDouble() {
        return false;
    }

}
