// Stand-in for the ad mediation SDK's GDT adapter base (the SDK is not served): the tag its log lines carry.
package gdt;

public class BaseAdWrapper {
    public String tag;
}
