/*
 * Bridges the listener-based OAID lookup to a suspended coroutine: onGetOaid resumes the stored
 * continuation with the received id, so the waiting coroutine goes on with a String result.
 */
package com.dream.baselib.utils;

import com.umeng.commonsdk.listener.OnGetOaidListener;

import kotlinx.coroutines.CancellableContinuation;

// 将获取到的OAID交给挂起的协程，为空时返回空字符串
public final class OaidResultListener implements OnGetOaidListener {
    public final CancellableContinuation<String> continuation;

    public OaidResultListener(CancellableContinuation<String> continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onGetOaid(String oaid) {
        if (oaid == null) {
            continuation.resumeWith("");
            return;
        }
        continuation.resumeWith(oaid);
    }
}
