// Stand-in for the download SDK's store of ad download records (package store): the records by key.
package store;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RecordStore {
    public final Map<Object, Object> records = new ConcurrentHashMap<>();
}
