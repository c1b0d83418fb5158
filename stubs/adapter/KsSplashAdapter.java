// Stand-in for the ad mediation SDK's Kuaishou splash adapter (the SDK is not served): the ad and what it reported.
package adapter;

import com.kwad.sdk.api.KsSplashScreenAd;

import java.util.ArrayList;
import java.util.List;

public class KsSplashAdapter {
    public KsSplashScreenAd splashAd;
    /** The splash events in the order they came. */
    public final List<String> events = new ArrayList<>();
}
