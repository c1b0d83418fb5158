// Stand-in for the ad SDK's Tink key proto of key type other than 0..12 (package keyproto).
package keyproto;

import com.google.crypto.tink.shaded.protobuf.O0oou175O0oou977u175_2;
import com.google.crypto.tink.shaded.protobuf.OoO0ou18bOoO0ou1efu18b_2;

public class DefaultKeyProto {
    public static KeyProto parseFrom(O0oou175O0oou977u175_2 serialized, OoO0ou18bOoO0ou1efu18b_2 registry) {
        return new KeyProto(-1, serialized);
    }
}
