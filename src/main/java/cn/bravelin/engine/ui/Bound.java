/*
 * Holds four mutable edges. UIView subclasses fill them through set, and UIButton tests touches
 * against them.
 */
package cn.bravelin.engine.ui;

/**
 * A rectangle by its edges, in the view's own coordinates (or fractions, as UIView's clipRect).
 */
public class Bound {
    public float left;
    public float top;
    public float right;
    public float bottom;

    /**
     * Takes edges, not a size: set(10, 0, 50, 20) is 40 wide.
     */
    public void set(float pLeft, float pTop, float pRight, float pBottom) {
        left = pLeft;
        top = pTop;
        right = pRight;
        bottom = pBottom;
    }
}
