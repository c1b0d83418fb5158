// Stand-in for the AppLog analytics SDK's log-tag lists (renamed tags.LogTags in this app), which no package registry
// here serves: only the members this app reads.
package tags;

import java.util.Collections;
import java.util.List;

/** Tag lists passed to the SDK's logger. */
public final class LogTags {
    /** No extra tags. */
    public static final List<String> DEFAULT = Collections.emptyList();
}
