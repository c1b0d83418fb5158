// Stand-in for a Tink-derived key-status enum of keyset info in the ad SDK (package keys): the constants the app uses.
package keys;

public enum KeyStatusProto { ENABLED, DISABLED, DESTROYED }
