// Stand-in for a Tink-derived crypto engine factory in the ad SDK (package engine): the MAC engine, served by the JDK.
package engine;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;

public class EngineRegistry {
    /** Returns an engine instance for an algorithm name. */
    public interface Policy {
        Object getInstance(String algorithm) throws GeneralSecurityException;
    }

    public static final EngineRegistry MAC = new EngineRegistry(Mac::getInstance);

    public final Policy policy;

    private EngineRegistry(Policy policy) {
        this.policy = policy;
    }
}
