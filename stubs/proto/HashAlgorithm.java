// Stand-in for a Tink-derived hash-algorithm enum in the ad SDK (package proto; Tink itself has no such name): the
// constants the app switches on.
package proto;

public enum HashAlgorithm { SHA1, SHA224, SHA256, SHA384, SHA512 }
