// Stand-in for a Tink-derived keyset in the ad SDK (package keys): the fields the app reads.
package keys;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class KeysetProto {
    public Object annotations;
    /** Entries grouped by their output prefix. */
    public final Map<Object, List<KeyEntry>> entries = new LinkedHashMap<>();
    public KeyEntry primaryKey;
}
