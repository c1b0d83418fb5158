package dialog;

/** Something that shows a dialog and tells whether it is showing (AdListenerAdapter's app dialog). */
public interface DialogController {
    void showDialog();

    boolean isShowing();
}
