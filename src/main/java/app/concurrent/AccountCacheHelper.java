package app.concurrent;

import android.accounts.AccountManager;

import java.util.HashMap;
import java.util.Map;

/** Told when a device parameter is cleared. */
public class AccountCacheHelper {
    /** Values waiting to be written to the account as user data: name to value. */
    public final Map cache = new HashMap();
    public AccountManager accountManager;
    public final AppLogInstance owner;

    public AccountCacheHelper(AppLogInstance owner) {
        this.owner = owner;
    }

    public void onParamCleared(String name) {
        cache.remove(name);
    }
}
