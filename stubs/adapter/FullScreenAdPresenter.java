// Stand-in for the ad mediation SDK's custom-adapter full-screen ad (the SDK is not served): only the member called.
package adapter;

import android.app.Activity;

public interface FullScreenAdPresenter {
    void show(Activity activity);
}
