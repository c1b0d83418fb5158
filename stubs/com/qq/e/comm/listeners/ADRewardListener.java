// Stand-in for the Tencent GDT ad SDK's reward listener (the SDK is not served by a package registry).
package com.qq.e.comm.listeners;

import java.util.Map;

public interface ADRewardListener {
    void onReward(Map<String, Object> reward);
}
