package access;

/** Proof that the caller may read or build secret key material (AdListenerAdapter.fromBytes needs one). */
public final class KeyAccessToken {
}
