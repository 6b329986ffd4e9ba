/*
 * Callback that reports a position as an outer and inner index pair.
 */
package app.core.base;

public interface OnPositionListener {
    void onPositionChanged(int outer, int inner);
}
