// Stand-in for the download library's download listener type (package callback; the library isn't served): type only.
package callback;

public interface DownloadCallback {
}
