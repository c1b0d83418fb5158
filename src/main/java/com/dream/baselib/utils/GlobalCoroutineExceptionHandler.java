/*
 * Logs uncaught coroutine exceptions under the "GlobalCoroutine" tag and does nothing else, so
 * failures are recorded but never recovered from here.
 */
package com.dream.baselib.utils;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * 全局协程异常处理器，记录未处理的协程异常
 */
public final class GlobalCoroutineExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    
    /**
     * The caller supplies the key; the coroutine runtime only looks this element up as a handler
     * when it is CoroutineExceptionHandler.Key.
     */
    public GlobalCoroutineExceptionHandler(CoroutineContext.Key key) {
        super(key);
    }
    
    @Override
    public void handleException(CoroutineContext context, Throwable throwable) {
        // 取消异常不记录日志
        if (!(throwable instanceof CancellationException)) {
            LogUtils.Logger2.logTaggedException(
                "GlobalCoroutine",
                "协程异常: " + throwable.getMessage(),
                throwable
            );
        }
    }
}
