// Stand-in for the crash monitor SDK's extra crash fields (package crash): its JSON body.
package crash;

import org.json.JSONObject;

public class CrashExtra {
    public final JSONObject json;

    public CrashExtra(JSONObject json) {
        this.json = json;
    }
}
