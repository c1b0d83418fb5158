// Stand-in for the crypto library's shaded protobuf byte string (an obfuscated name the served library does not
// hold): immutable bytes.
package com.google.crypto.tink.shaded.protobuf;

public final class O0oou175O0oou977u175_2 {
    private final byte[] bytes;

    public O0oou175O0oou977u175_2(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int size() {
        return bytes.length;
    }

    /** The bytes, as they are, to the stream (also known as ByteString). */
    public void writeTo(CodedOutputStream output) {
        for (byte b : bytes) {
            output.write(b);
        }
    }
}
