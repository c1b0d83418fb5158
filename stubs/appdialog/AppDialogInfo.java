// Stand-in for the ad SDK download library's app info of a landing-page dialog (package appdialog): the field read.
package appdialog;

public class AppDialogInfo {
    public String url;
}
