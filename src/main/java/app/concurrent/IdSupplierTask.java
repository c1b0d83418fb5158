/*
 * Answers one of several identifier or device questions chosen by taskId, always reading its input
 * from args[0]. Id 0 takes a key-value store; every other id takes a Context. Id 0 returns a
 * stored identifier and id 1 builds a JsonUtils. Ids 2, 3 and any other value probe installed
 * packages or providers, and id 4 compares a system property with "1".
 */
package app.concurrent;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.applog.store.kv.IKVStore;

import java.util.UUID;

import logging.AppLogger;
import app.log.VarargFunction;
import app.util.SysProp;

public final class IdSupplierTask extends VarargFunction {
    // Selects which value this instance supplies.
    public final int taskId;

    public IdSupplierTask(int taskId) {
        super(1);
        this.taskId = taskId;
    }

    @Override
    public final Object invoke(Object[] args) {
        switch (taskId) {
            case 0: {
                IKVStore prefs = (IKVStore) args[0];
                String cdid = prefs.getString("cdid", "");
                // An empty or missing stored value produces a random UUID that is saved back, so
                // later calls return the same string.
                if (TextUtils.isEmpty(cdid)) {
                    cdid = UUID.randomUUID().toString();
                    prefs.putString("cdid", cdid);
                }
                return cdid;
            }
            case 1: {
                return new JsonUtils((Context) args[0]);
            }
            case 2: {
                Context context = (Context) args[0];
                // True when either of the first two packages is installed; only when both are
                // absent does the third package decide.
                boolean isHW =
                        (!PackageUtils.isPackageInstalled(context, "com.huawei.hwid") && !PackageUtils.isPackageInstalled(context, "com.huawei.hwid.tv"))
                                ? PackageUtils.isPackageInstalled(context, "com.huawei.hms") : true;
                return isHW;
            }
            case 3: {
                try {
                    PackageManager pm;
                    // A null PackageManager, or any thrown error, falls through to FALSE.
                    if ((pm = (((Context) args[0])).getPackageManager()) != null)
                        return pm.resolveContentProvider("com.meizu.flyme.openidsdk", 0) != null;
                } catch (Throwable throwable) {
                }
                return Boolean.FALSE;
            }
            case 4: {
                // Comparing from the literal keeps this false, rather than throwing, when the
                // property comes back null.
                return "1".equals(SysProp.getProperty());
            }
            default: {
                boolean isOnePlus = false;

                try {
                    PackageInfo pi = PackageUtils.getPackageInfo
                            (((Context) args[0]), "com.heytap.openid", 0);
                    if (pi == null) {
                        ((AppLogger) AppLogger.getInstance()).d("Oaid#OnePlusOaidImpl pi == null ", new Object[0]);
                    } else {
                        long versionCode = 0L;
                        // getLongVersionCode exists only from API 28, so older devices read the
                        // int versionCode field.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            versionCode = pi.getLongVersionCode();
                        } else {
                            versionCode = pi.versionCode;
                        }
                        ((AppLogger) AppLogger.getInstance()).i("Oaid#OnePlusOaidImpl versionCode -> " + versionCode, new Object[0]);
                        // Any installed version of 1 or more counts as present; a missing package
                        // or a failure leaves the result false.
                        isOnePlus = versionCode >= 1;
                    }
                } catch (Throwable e) {
                    ((AppLogger) AppLogger.getInstance()).e(1, e, "Oaid#Get package:{} info failed", new Object[]{"com.heytap.openid"});
                }
                return isOnePlus;
            }
        }

    }

    /**
     * The second argument is ignored, so this builds the same task as the one-argument
     * constructor.
     */
    public IdSupplierTask(int taskId, int unused) {
        super(1);
        this.taskId = taskId;
    }
}
