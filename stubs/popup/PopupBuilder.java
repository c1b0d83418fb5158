// Stand-in for the XPopup library's builder (renamed popup.PopupBuilder in this app), which no package registry
// here serves: only the members this app calls.
package popup;

import android.content.Context;

import popupinfo.PopupConfig;

/** Holds the settings for a popup; the caller hands {@link #config} to its popup view's popupInfo. */
public class PopupBuilder {
    public final PopupConfig config = new PopupConfig();

    public PopupBuilder(Context context) {
    }
}
