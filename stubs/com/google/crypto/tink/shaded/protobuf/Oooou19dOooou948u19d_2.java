// Stand-in for the crypto library's shaded protobuf message type (an obfuscated name the served library does not
// hold): a parsed message.
package com.google.crypto.tink.shaded.protobuf;

public interface Oooou19dOooou948u19d_2 {
}
