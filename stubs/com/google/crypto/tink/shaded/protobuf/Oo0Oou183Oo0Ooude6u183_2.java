// Stand-in for a protobuf size helper of the crypto library's shaded protobuf (an obfuscated name), which the served
// library does not hold under this name: only the member this app calls.
package com.google.crypto.tink.shaded.protobuf;

/** Encoded sizes. */
public final class Oo0Oou183Oo0Ooude6u183_2 {
    /** The number of bytes value takes as a protobuf varint: 1 to 5 (a negative int takes 5). */
    public static int OOOoźOOOoօź(int value) {
        int size = 1;
        while ((value & ~0x7F) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}
