// Stand-in for the Tencent GDT ad SDK's self-render native ad (the SDK is not served by a package registry): type only.
package com.qq.e.ads.nativ;

public interface NativeUnifiedADData {
}
