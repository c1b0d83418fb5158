// Stand-in for the ad mediation SDK's GDT init settings (the SDK is not served): the app id the GDT SDK starts with.
package com.bytedance.msdk.adapter.gdt.base.config;

public class MediationInitConfig {
    public String appId;
}
