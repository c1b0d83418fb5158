package com.dream.baselib.utils;

import android.os.Handler;
import android.os.Looper;

import com.dream.common.adn.gromore.GromoreAdnManager;
import com.jalrotia.uollq.splash.vm.MainViewModel;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Ooo0Ou197Ooo0Oua98u197_2;
import kotlinx.coroutines.Oooou19dOooou948u19d_2;
import kotlinx.coroutines.o00o0u1a9o00o0uc36u1a9_2;

// 按类型创建对应的实例
public final class DependencyProvider implements Function0 {
    /**
     * type selects what invoke builds. Values 0 to 6 are handled, and any other value falls back
     * to the same result as 6.
     */
    public final int type;

    public DependencyProvider(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        // Apart from case 3, which asks the manager for its instance, each call creates a new
        // object.
        switch (this.type) {
            case 0: {
                // Work posted to this handler runs on the main thread.
                return new Handler(Looper.getMainLooper());
            }
            case 1: {
                // Cases 1 and 2 both add AppContextHolder.globalExceptionHandler to the context
                // they build.
                return Ooo0Ou197Ooo0Oua98u197_2.oOooOęoOooOၑę(o00o0u1a9o00o0uc36u1a9_2.oOoooĚoOoooюĚ.plus(AppContextHolder.globalExceptionHandler));
            }
            case 2: {
                return Ooo0Ou197Ooo0Oua98u197_2.oOooOęoOooOၑę(CoroutineContext.Element.DefaultImpls.plus(Oooou19dOooou948u19d_2.oOOooşoOOooವş(), o00o0u1a9o00o0uc36u1a9_2.oOoooĚoOoooюĚ).plus(AppContextHolder.globalExceptionHandler));
            }
            case 3: {
                return GromoreAdnManager.getInstance();
            }
            case 4: {
                // Cases 4 and 5 build nothing and return Unit.
                return Unit.INSTANCE;
            }
            case 5: {
                return Unit.INSTANCE;
            }
            case 6: {
                return new MainViewModel();
            }
            default: {
                return new MainViewModel();
            }
        }
    }
}
