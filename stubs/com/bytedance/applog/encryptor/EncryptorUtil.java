// Stand-in for the AppLog analytics SDK's body encryptor, which no package registry here serves: only the member
// this app calls. It does not encrypt: it hands back the first len bytes unchanged.
package com.bytedance.applog.encryptor;

import java.util.Arrays;

public final class EncryptorUtil {
    public static byte[] oOooOęoOooOၑę(int len, byte[] data) {
        return data == null ? null : Arrays.copyOf(data, len);
    }
}
