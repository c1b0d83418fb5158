// A renamed kotlinx-coroutines name (served library): it stands for MainDispatcherFactory.
@file:OptIn(InternalCoroutinesApi::class)

package kotlinx.coroutines.internal

import kotlinx.coroutines.InternalCoroutinesApi

typealias O0ooou177O0ooou640u177_2 = MainDispatcherFactory
