// Stand-in for the Pangle download library's download notification listener (obfuscated name s; the library isn't served): type only.
package com.ss.android.socialbase.downloader.c;

public interface s {
}
