/*
 * Holds the static bodies of the ExtraDataAccessor reads. Each one asks the accessor for its
 * bundle and returns the fallback when the bundle is null; otherwise it calls the matching Bundle
 * getter with the same fallback. The OrZero and getFloatValue variants pass 0 into the
 * two-argument forms, so a missing bundle and a missing key both read as zero.
 */
package app.shared.core.support;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * ExtraDataAccessor 的实现: reads the intent extras bundle
 */
public final class PreferenceHelper {

    /**
     * Even a reflective call to the constructor throws here, so no instance can exist.
     */
    private PreferenceHelper() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static int getIntOrZero(ExtraDataAccessor accessor, String key) {
        return getInt(accessor, key, 0);
    }

    public static int getInt(ExtraDataAccessor accessor, String key, int defaultValue) {
        Bundle bundle = accessor.getIntentExtras();
        return bundle == null ? defaultValue : bundle.getInt(key, defaultValue);
    }

    public static double getDoubleOrZero(ExtraDataAccessor accessor, String key) {
        return getDouble(accessor, key, 0);
    }

    /**
     * The fallback is an int in getDouble, getFloat and getLongValue alike; it is only widened, so
     * a fractional fallback cannot be given.
     */
    public static double getDouble(ExtraDataAccessor accessor, String key, int defaultValue) {
        Bundle bundle = accessor.getIntentExtras();
        return bundle == null ? defaultValue : bundle.getDouble(key, defaultValue);
    }

    public static float getFloatValue(ExtraDataAccessor accessor, String key) {
        return getFloat(accessor, key, 0);
    }

    public static float getFloat(ExtraDataAccessor accessor, String key, int defaultValue) {
        Bundle bundle = accessor.getIntentExtras();
        return bundle == null ? defaultValue : bundle.getFloat(key, defaultValue);
    }

    public static long getLongOrZero(ExtraDataAccessor accessor, String key) {
        return getLongValue(accessor, key, 0);
    }

    public static long getLongValue(ExtraDataAccessor accessor, String key, int defaultValue) {
        Bundle bundle = accessor.getIntentExtras();
        return bundle == null ? defaultValue : bundle.getLong(key, defaultValue);
    }

    public static boolean getBoolean(ExtraDataAccessor accessor, String key, boolean defaultValue) {
        Bundle bundle = accessor.getIntentExtras();
        return bundle == null ? defaultValue : bundle.getBoolean(key, defaultValue);
    }

    public static boolean containsKey(ExtraDataAccessor accessor, String key) {
        Bundle bundle = accessor.getIntentExtras();
        // False both when the bundle is missing and when the key is absent; a key put with a null
        // value still counts as present for Bundle.containsKey.
        return bundle != null && bundle.containsKey(key);
    }

    public static String getString(ExtraDataAccessor accessor, String key) {
        Bundle bundle = accessor.getIntentExtras();
        // Unlike the numeric readers, the object readers take no fallback and give null on a
        // missing bundle or key.
        return bundle == null ? null : bundle.getString(key);
    }

    public static Serializable getSerializable2(ExtraDataAccessor accessor, String key) {
        Bundle bundle = accessor.getIntentExtras();
        return bundle == null ? null : bundle.getSerializable(key);
    }

    public static Parcelable getParcelable(ExtraDataAccessor accessor, String key) {
        Bundle bundle = accessor.getIntentExtras();
        return bundle == null ? null : bundle.getParcelable(key);
    }

    public static ArrayList getStringList(ExtraDataAccessor accessor, String key) {
        Bundle bundle = accessor.getIntentExtras();
        return bundle == null ? null : bundle.getStringArrayList(key);
    }

    public static ArrayList getList(ExtraDataAccessor accessor, String key) {
        Bundle bundle = accessor.getIntentExtras();
        // Goes through getIntegerArrayList, the counterpart of a putIntegerArrayList write under
        // the same key.
        return bundle == null ? null : bundle.getIntegerArrayList(key);
    }
}
