/*
 * Stores every value as text in a private SharedPreferences file named package.name, encrypting on
 * the way in and decrypting on the way out when the chosen flag is set and a key was given. Each
 * typed save turns its value into text with String.valueOf and the matching getter parses it back,
 * so both sides must use the same flag: text read with the wrong flag either fails to decrypt or
 * reaches the parser as Base64.
 */
package com.valteno.utils.secure;

import android.content.Context;
import android.content.SharedPreferences;

import com.valteno.utils.secure.exception.SecureSharedPreferencesException;

import java.security.GeneralSecurityException;

/**
 * One SharedPreferences store per package and name. Values are kept as text; with a key, the plain
 * get and save calls encrypt them with SecureUtil unless the five-argument constructor says not to.
 * The calls that take an encrypted flag choose for themselves.
 */
public class PreferenceManager {

    private final SharedPreferences mPreferences;
    private final SecureUtil mSecureUtil;
    private final boolean mEncrypted;

    public PreferenceManager(Context context, String pkg, String name, String key) {
        this(context, pkg, name, key, key != null);
    }

    public PreferenceManager(Context context, String pkg, String name, String key, boolean encrypted) {
        mPreferences = context.getSharedPreferences(pkg + "." + name, Context.MODE_PRIVATE);
        // With a null key there is no SecureUtil, so put and get keep and return plain text even
        // when encrypted is true.
        mSecureUtil = key == null ? null : new SecureUtil(key);
        mEncrypted = encrypted;
    }

    private void put(String key, String value, boolean encrypted) {
        String stored = encrypted && mSecureUtil != null ? mSecureUtil.encrypt(value) : value;
        // apply changes the in-memory store at once and writes the file later.
        mPreferences.edit().putString(key, stored).apply();
    }

    /**
     * @return the stored text, or null when the key is missing
     * @throws SecureSharedPreferencesException when an encrypted value can't be decrypted
     */
    private String get(String key, boolean encrypted) {
        String stored = mPreferences.getString(key, null);
        // A missing key yields null here, so the getters hand back their default without
        // decrypting or parsing.
        if (stored == null || !encrypted || mSecureUtil == null) {
            return stored;
        }
        try {
            return mSecureUtil.decrypt(stored);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            // Text that is not Base64 raises IllegalArgumentException, and a wrong key or altered
            // text raises GeneralSecurityException; both reach the caller as this unchecked
            // wrapper.
            throw new SecureSharedPreferencesException("Can't decrypt the value of " + key, e);
        }
    }

    public void saveValue(String key, String value) {
        put(key, value, mEncrypted);
    }

    public void saveValue(String key, int value) {
        saveValue(key, value, mEncrypted);
    }

    public void saveValue(String key, int value, boolean encrypted) {
        put(key, String.valueOf(value), encrypted);
    }

    public void saveValue(String key, float value) {
        put(key, String.valueOf(value), mEncrypted);
    }

    public void saveValue(String key, double value) {
        put(key, String.valueOf(value), mEncrypted);
    }

    public void saveValue(String key, boolean value) {
        put(key, String.valueOf(value), mEncrypted);
    }

    public void saveValue(String key, long value) {
        put(key, String.valueOf(value), mEncrypted);
    }

    public String getString(String key, String defaultValue) {
        String value = get(key, mEncrypted);
        return value == null ? defaultValue : value;
    }

    public int getInt(String key, int defaultValue) {
        return getInt(key, defaultValue, mEncrypted);
    }

    public int getInt(String key, int defaultValue, boolean encrypted) {
        String value = get(key, encrypted);
        // Text that is not an integer, such as Base64 read with the flag off, throws
        // NumberFormatException; saveValue("lvl", 3, false) stores "3" and getInt("lvl", 0, false)
        // then returns 3.
        return value == null ? defaultValue : Integer.parseInt(value);
    }

    public float getFloat(String key, float defaultValue) {
        String value = get(key, mEncrypted);
        return value == null ? defaultValue : Float.parseFloat(value);
    }

    public double getDouble(String key, double defaultValue) {
        String value = get(key, mEncrypted);
        return value == null ? defaultValue : Double.parseDouble(value);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        String value = get(key, mEncrypted);
        // Any text other than true, in any letter case, reads as false.
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public long getLong(String key, long defaultValue) {
        String value = get(key, mEncrypted);
        return value == null ? defaultValue : Long.parseLong(value);
    }

    public void clearData(String key) {
        // Removes the entry whether or not it was encrypted.
        mPreferences.edit().remove(key).apply();
    }
}
