// Stand-in for the Pangle download library's download detail passed to its callbacks (obfuscated name d; the library
// isn't served): type only.
package com.ss.android.socialbase.downloader.u;

public class d {
}
