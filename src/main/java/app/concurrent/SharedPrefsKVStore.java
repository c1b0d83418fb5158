/*
 * Implements the key-value store interface on top of a SharedPreferences file that is opened once
 * in the constructor. The put methods check the key and then pass the raw key to the subclass save
 * methods. contains and remove add getKeyPrefix to the key themselves. clear and getAll act on the
 * whole file with no prefix.
 */
package app.concurrent;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.applog.store.kv.IKVStore;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class SharedPrefsKVStore implements IKVStore {
    /**
     * Not used by this class; the preferences file is chosen by the name argument.
     */
    public final String storeName;
    public final Context context;
    public final SharedPreferences prefs;

    public SharedPrefsKVStore(Context context, String storeName, String name) {
        this.storeName = storeName;
        this.context = context;
        prefs = PrefsUtils.getSharedPreferences(context, name);
    }

    @Override
    public final IKVStore clear() {
        // apply writes asynchronously, and every key in the file is removed, whatever its prefix.
        prefs.edit().clear().apply();
        return this;
    }

    @Override
    public final boolean contains(String key) {
        String fullKey = getKeyPrefix() + key;
        return prefs.contains(fullKey);
    }

    @Override
    public final Map getAll() {
        // Keys come back exactly as stored in the file, including any prefix that was written.
        return this.prefs.getAll();
    }

    @Override
    public final IKVStore putBoolean(String key, boolean value) {
        checkKey(key);
        this.saveBoolean(key, value);
        return this;
    }

    @Override
    public final IKVStore putInt(String key, int value) {
        checkKey(key);
        this.saveInt(key, value);
        return this;
    }

    @Override
    public final IKVStore putLong(String key, long value) {
        checkKey(key);
        this.saveLong(key, value);
        return this;
    }

    @Override
    public final IKVStore putString(String key, String value) {
        checkKey(key);
        this.saveString(key, value);
        return this;
    }

    @Override
    public final IKVStore putStringSet(String key, Set values) {
        checkKey(key);
        // A null set is stored as an empty set, so saveStringSet always receives a non-null value.
        if (values == null) {
            values = new HashSet();
        }

        this.saveStringSet(key, values);
        return this;
    }

    @Override
    public final IKVStore remove(String key) {
        prefs.edit().remove(getKeyPrefix() + key).apply();
        return this;
    }

    public abstract void saveBoolean(String key, boolean value);

    public abstract void saveInt(String key, int value);

    public abstract void saveLong(String key, long value);

    public abstract void saveString(String key, String value);

    public abstract void saveStringSet(String key, Set value);

    /**
     * Called before each put; subclasses decide what happens for an unacceptable key.
     */
    public abstract void checkKey(String key);

    public abstract String getKeyPrefix();

}
