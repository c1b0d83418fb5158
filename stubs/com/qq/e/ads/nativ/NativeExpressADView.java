// Stand-in for the Tencent GDT ad SDK's express ad view (the SDK is not served by a package registry): an empty view.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {
    public NativeExpressADView(Context context) {
        super(context);
    }
}
