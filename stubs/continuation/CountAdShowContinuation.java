// Stand-in for the ad SDK's key factory of one key type (package continuation): a key format gives a key of random
// bytes as long as the format's.
package continuation;

import com.google.crypto.tink.internal.O0OOou168O0OOoua9au168_2;
import com.google.crypto.tink.shaded.protobuf.O0oou175O0oou977u175_2;
import com.google.crypto.tink.shaded.protobuf.Oooou19dOooou948u19d_2;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import keyproto.KeyProto;

public class CountAdShowContinuation extends O0OOou168O0OOoua9au168_2 {
    /** Picks the key proto the format is parsed with (0..12, other values the default one). */
    public int keyType;

    public CountAdShowContinuation(int keyType) {
        this.keyType = keyType;
    }

    /** A format of no bytes gives no key. */
    @Override
    public void oOoooĚoOoooюĚ(Oooou19dOooou948u19d_2 keyFormat) throws GeneralSecurityException {
        if (((KeyProto) keyFormat).value.size() == 0) {
            throw new GeneralSecurityException("invalid key size");
        }
    }

    @Override
    public Oooou19dOooou948u19d_2 oOooOęoOooOၑę(Oooou19dOooou948u19d_2 keyFormat) {
        byte[] key = new byte[((KeyProto) keyFormat).value.size()];
        new SecureRandom().nextBytes(key);
        return new KeyProto(keyType, new O0oou175O0oou977u175_2(key));
    }
}
