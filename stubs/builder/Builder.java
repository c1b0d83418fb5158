// Stand-in for the ad SDK's builder (package builder), which the app uses in two roles: a Tink-derived keyset-info
// builder and the crash monitor's parameters.
package builder;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import keyinfo.KeyInfo;

public class Builder {
    /** Keyset entries; null once built. */
    public List<Object> entries = new ArrayList<>();
    public Object annotations;
    public int primaryKeyId;
    private final Map<String, Object> params = new HashMap<>();

    public Builder(int variant) {
    }

    /** The keyset info; when it has entries, its primary key id must be one of them. */
    public List<Object> build() throws GeneralSecurityException {
        List<Object> built = entries;
        entries = null;
        if (built.isEmpty()) {
            return Collections.emptyList();
        }
        for (Object entry : built) {
            if (((KeyInfo) entry).keyId == primaryKeyId) {
                return Collections.unmodifiableList(built);
            }
        }
        throw new GeneralSecurityException("primary key id not found in keyset");
    }

    /** The crash monitor's parameters. */
    public Map<String, Object> getParams() {
        return params;
    }
}
