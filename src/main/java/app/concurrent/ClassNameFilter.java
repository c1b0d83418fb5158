/*
 * Decides whether an event may pass for an instance. It first defers to the shared MODE_THREE
 * filter, then rejects owners whose class name hash is blocked, and, when the owner sets
 * checksConfig, lets events through only while the instance has no config.
 */
package app.concurrent;

import android.text.TextUtils;

import app.util.AppUtils;

public final class ClassNameFilter implements EventFilter {
    public final FilterOwner ownerClass;

    public ClassNameFilter(FilterOwner owner) {
        this.ownerClass = owner;
    }

    @Override
    public final boolean isAllowed(AppLogInstance instance) {
        if (!AppUtils.MODE_THREE.isAllowed(instance)) {
            return false;
        } else {
            Class filterClass = this.ownerClass.targetClass;
            if (filterClass != null) {
                // getCanonicalName returns null for anonymous and local classes, so those skip the
                // blocked-hash check.
                String idHash = filterClass.getCanonicalName();
                if (!TextUtils.isEmpty(idHash) && instance.blockedClassHashes.contains(idHash.hashCode())) {
                    return false;
                }
            }

            if (this.ownerClass.checksConfig) {
                // Allowed only while the instance has no config
                if (instance.getConfig() != null) {
                    return false;
                }

                return true;
            }

            return true;
        }
    }
}
