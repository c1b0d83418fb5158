/*
 * Gives the AppLog code an IKVStore over Android preferences: create wraps the name in a
 * PrefsStore, which passes each read straight to the inherited prefs with the caller's default,
 * and writes each value through its own editor with apply. checkKey rejects blank keys before use.
 */
package app.concurrent;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.applog.store.kv.IKVStore;

import java.util.Set;

/** Opens a key-value store over the preferences file of the given name. */
public final class KVStoreFactory {
    public static IKVStore create(Context context, String name) {
        return new PrefsStore(context, name);
    }

    static final class PrefsStore extends SharedPrefsKVStore {
        PrefsStore(Context context, String name) {
            super(context, name, name);
        }

        @Override
        public boolean getBoolean(String key, boolean defValue) {
            return prefs.getBoolean(key, defValue);
        }

        @Override
        public String getString(String key, String defValue) {
            return prefs.getString(key, defValue);
        }

        @Override
        public void saveBoolean(String key, boolean value) {
            // Each save opens and applies a separate editor, so consecutive saves are separate
            // asynchronous writes rather than one batch.
            prefs.edit().putBoolean(key, value).apply();
        }

        @Override
        public void saveInt(String key, int value) {
            prefs.edit().putInt(key, value).apply();
        }

        @Override
        public void saveLong(String key, long value) {
            prefs.edit().putLong(key, value).apply();
        }

        @Override
        public void saveString(String key, String value) {
            prefs.edit().putString(key, value).apply();
        }

        @Override
        public void saveStringSet(String key, Set value) {
            prefs.edit().putStringSet(key, value).apply();
        }

        @Override
        public void checkKey(String key) {
            // TextUtils.isEmpty is true for both null and "", so either key throws.
            if (TextUtils.isEmpty(key)) {
                throw new IllegalArgumentException("empty key");
            }
        }

        @Override
        public String getKeyPrefix() {
            return "";
        }
    }
}
