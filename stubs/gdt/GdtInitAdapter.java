// Stand-in for the ad mediation SDK's GDT initialiser (the SDK is not served): keeps the settings it starts with.
package gdt;

import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;

public class GdtInitAdapter {
    public MediationInitConfig config;

    public void init(MediationInitConfig config) {
        this.config = config;
    }
}
