/*
 * Exposes the activity's default ViewModelProvider.Factory as a zero-argument function, read again
 * on each invoke.
 */
package com.app.splash.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryGetter(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
