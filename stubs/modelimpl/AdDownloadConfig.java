// Stand-in for the ad SDK download library's download config (package modelimpl): the fields set.
package modelimpl;

public class AdDownloadConfig {
    public boolean showDialog;
    public boolean skipRegex;
}
