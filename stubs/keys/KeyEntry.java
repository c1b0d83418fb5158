// Stand-in for a Tink-derived keyset entry in the ad SDK (package keys): the fields the app reads.
package keys;

import proto.KeyStatus;

public class KeyEntry {
    public final KeyStatus status;
    /** Type URL of the key. */
    public final String keyType;
    public final Enum<?> outputPrefixType;
    public final int keyId;

    public KeyEntry(KeyStatus status, String keyType, Enum<?> outputPrefixType, int keyId) {
        this.status = status;
        this.keyType = keyType;
        this.outputPrefixType = outputPrefixType;
        this.keyId = keyId;
    }
}
