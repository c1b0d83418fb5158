// Stand-in for the interface the ad SDK's download helper (AdDownloadUtils) implements; it declares nothing.
package com.google.crypto.tink.internal;

public interface SearchFragmentCompanion {
}
