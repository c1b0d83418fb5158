@file:JvmName("LogExt")

package logging

import LogUtils.Logger2

/** Logs [msg] as an error under this string as its tag. */
fun String.logE(msg: String) = Logger2.e(this, msg)

/** Logs [msg] as information under this string as its tag. */
fun String.logI(msg: String) = Logger2.i(this, msg)
