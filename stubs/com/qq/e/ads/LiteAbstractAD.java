// Stand-in for the Tencent GDT ad SDK's base ad class (the SDK is not served): its eCPM and the bid the app sets.
package com.qq.e.ads;

public abstract class LiteAbstractAD {
    /** The ad's eCPM in fen, -1 until the ad is loaded. */
    protected int ecpm = -1;
    /** The winning bid set for server bidding, -1 until set. */
    public int bidECPM = -1;

    public int getECPM() {
        return ecpm;
    }

    public void setBidECPM(int price) {
        bidECPM = price;
    }
}
