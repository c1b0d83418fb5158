package com.dream.baselib.utils;

import com.umeng.commonsdk.listener.OnGetOaidListener;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.O0Ooou16bO0Ooou6d0u16b_2;
import kotlinx.coroutines.O0o00u16cO0o00u339u16c_2;

// 将获取到的OAID交给挂起的协程，为空时返回空字符串
public final class OaidResultListener implements OnGetOaidListener {
    public final O0Ooou16bO0Ooou6d0u16b_2 continuation;

    public OaidResultListener(O0o00u16cO0o00u339u16c_2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onGetOaid(String str) {
        Continuation continuation = this.continuation;
        // A null OAID resumes the caller with "", so the waiting coroutine always gets a non-null
        // String.
        if (str == null) {
            continuation.resumeWith(Result.constructor_impl(""));
            return;
        }
        continuation.resumeWith(Result.constructor_impl(str));
    }
}
