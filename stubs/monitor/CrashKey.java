// Stand-in for the crash monitor SDK's crash key (package monitor): the key the app reads.
package monitor;

public class CrashKey {
    private final String key;

    public CrashKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    @Override
    public String toString() {
        return key;
    }
}
