// Stand-in for the crypto library's shaded protobuf output stream (the served library keeps the members the app's
// field writer calls package-private and throwing IOException): writes tags, varints and little-endian fixed ints.
package com.google.crypto.tink.shaded.protobuf;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

public class CodedOutputStream {
    /** The field writer that nested messages are written through; the writer sets it to itself. */
    public Object wrapper;
    private final OutputStream out;

    private CodedOutputStream(OutputStream out) {
        this.out = out;
    }

    public static CodedOutputStream newInstance(OutputStream out) {
        return new CodedOutputStream(out);
    }

    public void write(byte value) {
        try {
            out.write(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The field number shifted left by three, or-ed with the wire type, as a varint. */
    public void writeTag(int fieldNumber, int wireType) {
        writeUInt32NoTag(fieldNumber << 3 | wireType);
    }

    public void writeUInt32NoTag(int value) {
        writeVarint(value & 0xFFFFFFFFL);
    }

    /** A negative value is sign-extended to 64 bits, so it takes ten bytes. */
    public void writeInt32NoTag(int value) {
        writeVarint(value);
    }

    public void writeUInt64(int fieldNumber, long value) {
        writeTag(fieldNumber, 0);
        writeVarint(value);
    }

    public void writeFixed32(int fieldNumber, int value) {
        writeTag(fieldNumber, 5);
        writeLittleEndian(value, 4);
    }

    public void writeFixed64(int fieldNumber, long value) {
        writeTag(fieldNumber, 1);
        writeLittleEndian(value, 8);
    }

    /** Seven bits a byte, lowest first; the top bit says another byte follows. */
    private void writeVarint(long value) {
        while ((value & ~0x7FL) != 0) {
            write((byte) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        write((byte) value);
    }

    private void writeLittleEndian(long value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            write((byte) (value >> 8 * i));
        }
    }
}
