package app.concurrent;

import android.content.Context;

import com.bytedance.applog.store.kv.IKVStore;

/** Keeps the device parameters in the key-value store that the init config names. */
public final class DeviceParamsHelper {
    public final IKVStore store;
    public AccountCacheHelper listener;

    public DeviceParamsHelper(ServiceHolder.InitConfig initConfig, Context context, String storeName) {
        this.store = KVStoreFactory.create(context, storeName == null ? "device_params" : storeName);
    }

    /** Removes one parameter and tells the listener. */
    public void clear(String name) {
        store.remove(name);
        if (listener != null) {
            listener.onParamCleared(name);
        }
    }
}
