/*
 * Supplies a ViewModel factory on demand by reading the given activity's
 * defaultViewModelProviderFactory each time it is invoked.
 */
package com.app.splash.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * 提供Activity默认的ViewModel工厂
 */
class ActivityViewModelFactoryProvider(
        private val activity: ComponentActivity
    ) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
