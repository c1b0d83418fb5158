/*
 * Exposes the activity's ViewModelStore as a zero-argument function, so ViewModels obtained
 * through it are kept in that activity's store.
 */
package com.app.splash.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * 为 viewModels() 提供 Activity 的 ViewModelStore
 */
class ViewModelStoreGetter(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
