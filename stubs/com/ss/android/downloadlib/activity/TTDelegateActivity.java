// Stand-in for the ad SDK download library's base of its jump activities: onCreate runs the subclass's hook.
package com.ss.android.downloadlib.activity;

import android.app.Activity;
import android.os.Bundle;

public class TTDelegateActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        oOoooĚoOoooюĚ();
    }

    /** The subclass's handling of its intent. */
    public void oOoooĚoOoooюĚ() {
    }

    /** The download-event handler the library sets when it starts. */
    public static downloadevents.DownloadEventHandler O00ooťO00ooӂť;
}
