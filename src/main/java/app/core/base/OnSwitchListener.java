/*
 * Callback reporting that the switch with this id changed state.
 */
package app.core.base;

public interface OnSwitchListener {
    void onSwitchChanged(int id, boolean isChecked);
}
