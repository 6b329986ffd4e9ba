/*
 * Callback reporting a new value of type V for an id.
 */
package app.core.base;

public interface OnValueListener<V> {
    void onValueChanged(int id, V value);
}
