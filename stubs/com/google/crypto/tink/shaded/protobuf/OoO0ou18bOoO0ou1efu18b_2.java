// Stand-in for the crypto library's shaded protobuf extension registry (an obfuscated name the served library does
// not hold): the one empty registry.
package com.google.crypto.tink.shaded.protobuf;

public final class OoO0ou18bOoO0ou1efu18b_2 {
    private static final OoO0ou18bOoO0ou1efu18b_2 EMPTY = new OoO0ou18bOoO0ou1efu18b_2();

    /** The empty registry. */
    public static OoO0ou18bOoO0ou1efu18b_2 oOooOęoOooOၑę() {
        return EMPTY;
    }
}
