package bytes;

import java.util.Arrays;

/** Key bytes kept as a private copy, so later changes to the caller's array don't reach them. */
public final class SecretBytes {
    public final byte[] data;

    private SecretBytes(byte[] data) {
        this.data = data;
    }

    public static SecretBytes copyFrom(byte[] bytes) {
        return new SecretBytes(Arrays.copyOf(bytes, bytes.length));
    }
}
