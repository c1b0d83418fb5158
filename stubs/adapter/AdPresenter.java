// Stand-in for the ad mediation SDK's custom-adapter ad that shows itself (the SDK is not served): only the member called.
package adapter;

import android.app.Activity;

public interface AdPresenter {
    void show(Activity activity);
}
