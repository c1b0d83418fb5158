/*
 * Wraps the CreationExtras choice in a plain zero-argument function, so it can be handed to any
 * API that expects a producer lambda.
 */
package com.app.splash.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 为 viewModels() 提供 CreationExtras：优先使用 extrasProducer，否则使用 Activity 的默认值
 */
class DefaultViewModelCreationExtrasGetter(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The choice is made on every invoke; the activity's defaults are read only when no
        // producer was given.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
