// Stand-in for ProfileInstaller's ProfileInstallerInitializer (androidx.profileinstaller, served): the served class
// keeps its write steps as private lambdas, which this app calls under renamed static names it lacks. This stand-in
// replaces it with those two steps only (nothing here starts androidx.startup).
package androidx.profileinstaller;

import android.content.Context;

import java.util.concurrent.Executors;

/** Writes the app's baseline profile, now or on a background thread. */
public class ProfileInstallerInitializer {
    /** Writes the profile on the calling thread. */
    public static void oOoooĚoOoooюĚ(Context context) {
        ProfileInstaller.writeProfile(context);
    }

    /** Writes the profile on a background thread. */
    public static void oOoOŞoOoO๓Ş(Context context) {
        Executors.newSingleThreadExecutor().execute(new ProfileWriteTask(context, 0));
    }
}
