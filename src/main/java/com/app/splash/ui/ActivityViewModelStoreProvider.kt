/*
 * Hands out the given activity's ViewModelStore each time it is invoked, so ViewModels share that
 * activity's scope.
 */
package com.app.splash.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
        private val activity: ComponentActivity
    ) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
