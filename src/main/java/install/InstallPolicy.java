package install;

/** Whether installing a downloaded file that failed its check is forbidden. */
public interface InstallPolicy {
    boolean hc();
}
