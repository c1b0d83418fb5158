// Stand-in for the ad SDK's class-loading interface (package loader): the one call.
package loader;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public interface ClassProvider {
    Object loadClass(String name) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
