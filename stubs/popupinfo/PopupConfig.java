// Stand-in for the XPopup library's popup settings class (renamed popupinfo.PopupConfig in this app), which no
// package registry here serves: only the members this app calls.
package popupinfo;

/** Settings a popup view reads when it is shown. */
public class PopupConfig {
    /** Whether the back key closes the popup. */
    public boolean dismissOnBackPressed = true;
    /** Whether a touch outside the popup closes it. */
    public boolean dismissOnTouchOutside = true;
    /** Kept as a setting only: the app's own click listeners call dismiss(). */
    public boolean autoDismiss = true;
}
