/*
 * Gives any screen typed reads of its intent extras once it supplies the bundle through
 * getIntentExtras. Each default method passes itself to the matching PreferenceHelper static,
 * which fetches the bundle again on every call. When the bundle is missing, that static falls back
 * to zero, the given default, false or null. Nothing is cached, so a replaced bundle is seen on
 * the next read.
 */
package app.shared.core.support;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 读取界面参数 (the intent extras); a missing bundle gives the default value
 */
public interface ExtraDataAccessor {

    /**
     * May return null; every reader checks for that before touching the bundle.
     */
    Bundle getIntentExtras();

    default int getIntOrZero(String key) {
        return PreferenceHelper.getIntOrZero(this, key);
    }

    default int getInt(String key, int defaultValue) {
        return PreferenceHelper.getInt(this, key, defaultValue);
    }

    default double getDoubleOrZero(String key) {
        return PreferenceHelper.getDoubleOrZero(this, key);
    }

    /**
     * The default is an int widened to double, so getDouble(key, 3) on a missing bundle gives 3.0.
     */
    default double getDouble(String key, int defaultValue) {
        return PreferenceHelper.getDouble(this, key, defaultValue);
    }

    default float getFloatValue(String key) {
        return PreferenceHelper.getFloatValue(this, key);
    }

    default float getFloat(String key, int defaultValue) {
        return PreferenceHelper.getFloat(this, key, defaultValue);
    }

    default long getLongOrZero(String key) {
        return PreferenceHelper.getLongOrZero(this, key);
    }

    default long getLongValue(String key, int defaultValue) {
        return PreferenceHelper.getLongValue(this, key, defaultValue);
    }

    default boolean getBoolean(String key, boolean defaultValue) {
        return PreferenceHelper.getBoolean(this, key, defaultValue);
    }

    default boolean containsKey(String key) {
        return PreferenceHelper.containsKey(this, key);
    }

    default String getString(String key) {
        return PreferenceHelper.getString(this, key);
    }

    default Serializable getSerializable2(String key) {
        return PreferenceHelper.getSerializable2(this, key);
    }

    default Parcelable getParcelable(String key) {
        return PreferenceHelper.getParcelable(this, key);
    }

    default ArrayList getStringList(String key) {
        return PreferenceHelper.getStringList(this, key);
    }

    default ArrayList getList(String key) {
        return PreferenceHelper.getList(this, key);
    }
}
