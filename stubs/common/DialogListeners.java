// Stand-in for the ad SDK download library's bundle of a dialog's listeners (package common): the fields read.
package common;

import android.content.DialogInterface;

public class DialogListeners {
    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnClickListener negativeListener;
    public DialogInterface.OnCancelListener callback;
}
