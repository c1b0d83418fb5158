/* Stand-in for the Umeng SDK's OAID listener (see UMConfigure): told the OAID, or null. */
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
