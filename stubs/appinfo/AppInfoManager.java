// Stand-in for the download SDK's app info manager (package appinfo): only the member called.
package appinfo;

public class AppInfoManager {
    private static final AppInfoManager INSTANCE = new AppInfoManager();

    public static AppInfoManager getInstance() {
        return INSTANCE;
    }
}
