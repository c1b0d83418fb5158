// Stand-in for the crypto library's key factory (an obfuscated name the served library does not hold): it checks a
// parsed key format, then makes a key from it.
package com.google.crypto.tink.internal;

import com.google.crypto.tink.shaded.protobuf.Oooou19dOooou948u19d_2;

import java.security.GeneralSecurityException;

public abstract class O0OOou168O0OOoua9au168_2 {
    /** Throws when the key format can't give a key. */
    public abstract void oOoooĚoOoooюĚ(Oooou19dOooou948u19d_2 keyFormat) throws GeneralSecurityException;

    /** A new key of that format. */
    public abstract Oooou19dOooou948u19d_2 oOooOęoOooOၑę(Oooou19dOooou948u19d_2 keyFormat) throws GeneralSecurityException;
}
