package com.dream.baselib.utils;

import com.umeng.commonsdk.listener.OnGetOaidListener;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CancellableContinuation;

// 将获取到的OAID交给挂起的协程，为空时返回空字符串
public final class OaidResultListener implements OnGetOaidListener {
    public final CancellableContinuation<String> continuation;

    public OaidResultListener(CancellableContinuation<String> continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onGetOaid(String str) {
        Continuation continuation = this.continuation;
        // A null OAID resumes the caller with "", so the waiting coroutine always gets a non-null
        // String.
        if (str == null) {
            continuation.resumeWith("");
            return;
        }
        continuation.resumeWith(str);
    }
}
