// Stand-in for the ad SDK's Tink key protos (package keyproto): a parsed key of one key type, its bytes as given.
package keyproto;

import com.google.crypto.tink.shaded.protobuf.O0oou175O0oou977u175_2;
import com.google.crypto.tink.shaded.protobuf.Oooou19dOooou948u19d_2;

public class KeyProto implements Oooou19dOooou948u19d_2 {
    /** The key type of the proto that parsed it; -1 for the default one. */
    public final int keyType;
    public final O0oou175O0oou977u175_2 value;

    public KeyProto(int keyType, O0oou175O0oou977u175_2 value) {
        this.keyType = keyType;
        this.value = value;
    }
}
