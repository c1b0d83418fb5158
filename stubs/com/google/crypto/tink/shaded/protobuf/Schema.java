// Stand-in for the crypto library's shaded protobuf message schema (package-private in the served library): writes a
// message's fields through a field writer and tells their encoded size.
package com.google.crypto.tink.shaded.protobuf;

public interface Schema<T> {
    void writeTo(T message, Object writer);

    int getSerializedSize(T message);
}
