/*
 * Callback contract that receives a new position together with the total length.
 */
package app.sku.listener;

public interface OnIndexChangedListener {
    void onPositionChanged(int position, int totalLength);
}
