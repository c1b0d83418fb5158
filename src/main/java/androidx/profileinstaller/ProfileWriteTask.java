/*
 * Runnable that defers a call into ProfileInstallerInitializer with the stored Context. Mode 0
 * calls oOoooĚoOoooюĚ and every other mode calls oOoOŞoOoO๓Ş, so the caller picks the step by the
 * int it passes.
 */
package androidx.profileinstaller;

import android.content.Context;

public final class ProfileWriteTask implements Runnable {
    public final int mode;
    public final Context context;

    public ProfileWriteTask(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Context context = this.context;
        switch (mode) {
            case 0:
                // 直接调用静态方法
                ProfileInstallerInitializer.oOoooĚoOoooюĚ(context);
                break;
            default:
                // 直接调用静态方法
                ProfileInstallerInitializer.oOoOŞoOoO๓Ş(context);
                break;
        }
    }
}
