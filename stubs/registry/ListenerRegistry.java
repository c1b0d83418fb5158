// Stand-in for the download library's listener registry (package registry; the library isn't served): the listeners,
// each held directly or through a SoftReference.
package registry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerRegistry {
    public final List<Object> listeners = new CopyOnWriteArrayList<>();
}
