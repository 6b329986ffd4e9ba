/*
 * Shared string constants KEY_RIGHT and KEY_DATA, used as value keys.
 */
package app.core.base;

public interface DataKeys {
    String KEY_RIGHT = "right";
    String KEY_DATA = "data";
}
