// Stand-in for the crypto library's shaded protobuf message base (its size-by-schema member is package-private in
// the served library): the encoded size as the schema gives it.
package com.google.crypto.tink.shaded.protobuf;

public abstract class AbstractMessageLite implements Oooou19dOooou948u19d_2 {
    public int getSerializedSize(Schema schema) {
        return schema.getSerializedSize(this);
    }
}
