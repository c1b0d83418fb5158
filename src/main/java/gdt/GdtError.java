package gdt;

import com.qq.e.comm.util.AdError;

/** A GDT SDK error as the ad callbacks hand it on under key 50006. */
public class GdtError {
    public final AdError adError;

    public GdtError(AdError adError) {
        this.adError = adError;
    }
}
