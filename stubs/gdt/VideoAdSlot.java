// Stand-in for the ad mediation SDK's GDT native video ad (the SDK is not served): a MediationNativeAd, whose
// notifyOnClickAd reports the video's click as an ad click.
package gdt;

import mediation.MediationNativeAd;

public class VideoAdSlot extends MediationNativeAd {
}
