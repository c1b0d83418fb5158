// Stand-in for the AppLog analytics SDK's key-value store interface, which no package registry here serves: only
// the members this app calls or implements.
package com.bytedance.applog.store.kv;

import java.util.Map;
import java.util.Set;

/** A key-value store; the put methods return the store for chaining. */
public interface IKVStore {
    IKVStore clear();

    boolean contains(String key);

    Map getAll();

    boolean getBoolean(String key, boolean defValue);

    String getString(String key, String defValue);

    IKVStore putBoolean(String key, boolean value);

    IKVStore putInt(String key, int value);

    IKVStore putLong(String key, long value);

    IKVStore putString(String key, String value);

    IKVStore putStringSet(String key, Set values);

    IKVStore remove(String key);
}
