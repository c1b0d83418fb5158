/*
 * Returns the activity's default ViewModelProvider factory whenever invoked, reading it from the
 * activity at call time rather than at construction.
 */
package com.app.splash.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryLambda(
    private val thisViewModels: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = thisViewModels.defaultViewModelProviderFactory
}
