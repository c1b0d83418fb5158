// Stand-in for the ad mediation SDK's GDT native ad item, also gdtloader.NativeAdItem (the SDK is not served): a
// MediationNativeAd whose video click counts as an ad click.
package gdt;

import mediation.MediationNativeAd;

public class HistoryManager extends MediationNativeAd {
    public void handleClick() {
        notifyOnClickAd();
    }
}
