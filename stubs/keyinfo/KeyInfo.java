// Stand-in for a Tink-derived keyset-info entry in the ad SDK (package keyinfo): what the app builds.
package keyinfo;

import keys.KeyStatusProto;

public class KeyInfo {
    public final KeyStatusProto status;
    public final int keyId;
    public final String keyType;
    public final String outputPrefix;

    public KeyInfo(KeyStatusProto status, int keyId, String keyType, String outputPrefix) {
        this.status = status;
        this.keyId = keyId;
        this.keyType = keyType;
        this.outputPrefix = outputPrefix;
    }
}
