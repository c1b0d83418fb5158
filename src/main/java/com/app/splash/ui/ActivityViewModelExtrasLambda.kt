/*
 * Supplies ViewModel creation extras on demand, returning the given producer's result when there
 * is one and otherwise the activity's default extras.
 */
package com.app.splash.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasLambda(
    private val extrasProducer: (() -> CreationExtras)?,
    private val thisViewModels: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: thisViewModels.defaultViewModelCreationExtras
}
