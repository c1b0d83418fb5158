// Stand-in for the ad SDK's ad extra with its JSON (package extra): the fields the app reads.
package extra;

import org.json.JSONObject;

import ad.AdExtra;

public class ExtraWithFlag implements AdExtra {
    /** Whether extraJson goes over the global ad config. */
    public boolean useMerge;
    public JSONObject extraJson;
}
