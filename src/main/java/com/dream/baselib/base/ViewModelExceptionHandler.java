/*
 * Routes uncaught coroutine exceptions from a ViewModel's scope first to the shared logger and
 * then to that ViewModel's own handleException, so each failure is both recorded and passed on to
 * BaseViewModel.
 */
package com.dream.baselib.base;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;


import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * ViewModel异常处理器
 * 统一处理ViewModel中的协程异常
 */
public final class ViewModelExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final BaseViewModel viewModel;
    
    public ViewModelExceptionHandler(BaseViewModel viewModel) {
        // Registering under CoroutineExceptionHandler.Key is what lets the coroutine runtime find
        // this element in a context.
        super(CoroutineExceptionHandler.Key);
        this.viewModel = viewModel;
    }
    
    @Override
    public void handleException(CoroutineContext context, Throwable throwable) {
        // 记录异常日志
        LogUtils.Logger2.logException("ViewModel异常: " + throwable.getMessage(), throwable);
        
        // 通过BaseViewModel处理异常
        viewModel.handleException(throwable);
    }
}
