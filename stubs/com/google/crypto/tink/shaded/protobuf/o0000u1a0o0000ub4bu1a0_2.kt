// Stand-in for the crypto library's engine lookup (an obfuscated name in its shaded package), which the served
// library does not hold under this name: only the member this app implements.
package com.google.crypto.tink.shaded.protobuf

import java.security.NoSuchAlgorithmException
import java.security.Provider
import javax.crypto.NoSuchPaddingException

/** Gets a JCE engine (cipher, key agreement, key factory…) for an algorithm, from a provider or the default lookup. */
interface o0000u1a0o0000ub4bu1a0_2 {
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    fun `oOoooĚoOoooюĚ`(algorithm: String?, provider: Provider?): Any
}
