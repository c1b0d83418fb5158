// Stand-in for the Tencent GDT ad SDK's download-confirm dialog listener (the SDK is not served by a package registry).
package com.qq.e.ads.dfa;

public interface GDTAppDialogClickListener {
    void onButtonClick(int buttonIndex);
}
