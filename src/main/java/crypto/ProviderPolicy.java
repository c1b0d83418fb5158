package crypto;

import java.security.GeneralSecurityException;

/** Gets a crypto engine for an algorithm from the first preferred security provider that has one. */
public interface ProviderPolicy {
    Object getEngine(String algorithm) throws GeneralSecurityException;
}
