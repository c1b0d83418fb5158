package app.concurrent;

/** Something that shows a dialog (d) and tells whether it is showing (hc): AdCallbackAdapter's dialog role. */
public interface DialogController {
    void d();

    boolean hc();
}
