// Stand-in for the crypto library's shaded protobuf parse failure (an obfuscated name the served library does not
// hold).
package com.google.crypto.tink.shaded.protobuf;

import java.io.IOException;

public class o00Ou1a6o00Ou954u1a6 extends IOException {
    public o00Ou1a6o00Ou954u1a6(String message) {
        super(message);
    }
}
