// Stand-in for the ad SDK download library's ad download model (package modelimpl): the launch params the download
// registry keeps, with the fields read.
package modelimpl;

import app.download.model.LaunchParams;
import appdialog.AppDialogInfo;
import model.AppDialogConfig;

public class AdDownloadModel extends LaunchParams implements AppDialogConfig {
    public long modelId;
    public boolean enabled;
    public AppDialogInfo appInfo;
}
