// Stand-in for the download SDK's pair of app facts (package appinfo): an installed package's version code and name.
package appinfo;

public class AppInfo {
    public final Object first;
    public final Object second;

    public AppInfo(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
