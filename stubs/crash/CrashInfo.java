// Stand-in for the crash monitor SDK's crash report (package crash): its JSON body.
package crash;

import org.json.JSONObject;

public class CrashInfo {
    public final JSONObject json;

    public CrashInfo(JSONObject json) {
        this.json = json;
    }
}
