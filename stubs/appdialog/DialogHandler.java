// Stand-in for the ad SDK download library's dialog button handler (package appdialog).
package appdialog;

import android.content.DialogInterface;

public interface DialogHandler {
    void onPositiveClick(DialogInterface dialog);

    void onNegativeClick(DialogInterface dialog);

    void onDialogCancel(DialogInterface dialog);
}
