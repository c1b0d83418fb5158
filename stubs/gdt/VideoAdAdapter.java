// Stand-in for the ad mediation SDK's GDT native list item, also gdtloader.NativeAdListItem (the SDK is not served): a
// MediationNativeAd whose video click counts as an ad click.
package gdt;

import mediation.MediationNativeAd;

public class VideoAdAdapter extends MediationNativeAd {
    public void handleClick() {
        notifyOnClickAd();
    }
}
