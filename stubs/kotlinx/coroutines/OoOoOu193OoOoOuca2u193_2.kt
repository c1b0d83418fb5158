// A renamed kotlinx-coroutines name (served library): it stands for CoroutineExceptionHandler.
package kotlinx.coroutines

typealias OoOoOu193OoOoOuca2u193_2 = CoroutineExceptionHandler
