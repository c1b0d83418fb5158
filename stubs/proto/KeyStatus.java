// Stand-in for a Tink-derived key-status enum in the ad SDK (package proto): the constants the app switches on.
package proto;

public enum KeyStatus { ENABLED, DISABLED, DESTROYED }
