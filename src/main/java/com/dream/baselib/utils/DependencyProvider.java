/*
 * Acts as a parameterless factory: the type code fixed at construction picks what each invoke call
 * builds or fetches, such as a main-thread Handler, IO coroutine scopes carrying the app's global
 * exception handler, the ad manager singleton, Unit, or a new MainViewModel.
 */
package com.dream.baselib.utils;

import android.os.Handler;
import android.os.Looper;

import com.dream.common.adn.gromore.GromoreAdnManager;
import com.jalrotia.uollq.splash.vm.MainViewModel;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

// 按类型创建对应的实例
public final class DependencyProvider implements Function0 {
    public final int type;

    public DependencyProvider(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                return new Handler(Looper.getMainLooper());
            }
            case 1: {
                // CoroutineScope adds a plain Job when the context has none, so a failing child
                // here cancels the whole scope.
                return CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(AppContextHolder.globalExceptionHandler));
            }
            case 2: {
                // The SupervisorJob keeps one failing child from cancelling its siblings, unlike
                // the type 1 scope.
                return CoroutineScopeKt.CoroutineScope(CoroutineContext.Element.DefaultImpls.plus(SupervisorKt.SupervisorJob(null), Dispatchers.getIO()).plus(AppContextHolder.globalExceptionHandler));
            }
            case 3: {
                return GromoreAdnManager.getInstance();
            }
            case 4: {
                return Unit.INSTANCE;
            }
            case 5: {
                return Unit.INSTANCE;
            }
            case 6: {
                return new MainViewModel();
            }
            // Any other code, including negatives, gets a new MainViewModel, just like type 6.
            default: {
                return new MainViewModel();
            }
        }
    }
}
