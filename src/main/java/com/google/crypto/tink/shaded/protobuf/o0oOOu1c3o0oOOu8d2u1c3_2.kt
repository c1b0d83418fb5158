/*
 * Holds stateless static helpers for several kinds of task. One group reads an element from a char
 * or primitive array, turns it to the unsigned type and passes it to a callback. Others join
 * strings for log calls, put a new empty list under a key and return it, or build Android views
 * and layout params with a given id or rule. Two more wrap one new instance in a one-element list
 * iterator and rethrow any failure as ServiceConfigurationError.
 */
package com.google.crypto.tink.shaded.protobuf

import android.content.Context
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.kwad.components.ad.splashscreen.monitor.SplashMonitorInfo
import com.kwad.sdk.core.d.c
import com.umeng.commonsdk.debug.UMLogUtils
import java.io.File
import java.util.Arrays
import java.util.ServiceConfigurationError
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Intrinsics

object o0oOOu1c3o0oOOu8d2u1c3_2{
    /**
     * This returns whatever the callback returns; an index outside 0 until length throws.
     */
    @JvmStatic
    fun `O0o0OŮO0o0OࢎŮ`(charSequence: CharSequence, index: Int, function: Function1<Char, Any?>) =
        function(charSequence[index])
    /**
     * The result is that call's value plus b, c and d; Int addition wraps on overflow.
     */
    @JvmStatic
    fun `oOooOęoOooOၑę`(a: Int, b: Int, c: Int, d: Int): Int = Oo0Oou183Oo0Ooude6u183_2.`OOOoźOOOoօź`(a) + b + c + d
    /**
     * The result is appended to what sb already holds, so sb is changed and its earlier text leads
     * the returned string.
     */
    @JvmStatic
    fun `O0ooŵO0ooॷŵ`(s: String, sb: StringBuilder) = sb.append(UMLogUtils.makeUrl(s)).toString()
    // 参数为装箱的 UInt，返回未装箱的 int
    @JvmStatic
    @JvmName("oOoOŞoOoO๓Ş")
    fun `oOoOŞoOoO๓Ş`(uint: UInt?, other: Int): UInt = (uint!!.toInt() + other).toUInt()
    /**
     * The file adds its path text: prefix "a/", file "b" and suffix ".c" give "a/b.c".
     */
    @JvmStatic
    fun `O0oo0ŴO0oo0ဉŴ`(prefix: String, file: File, suffix: String): String =
        StringBuilder(prefix).append(file).append(suffix).toString()

    /**
     * Any Throwable from building the instance is rethrown as ServiceConfigurationError with the
     * same message and cause.
     */
    @JvmStatic
    inline fun `OOo0ŻOOo0૭Ż`(): Iterator<kotlinx.coroutines.OoOoOu193OoOoOuca2u193_2> {
        try {
            return Arrays.asList<kotlinx.coroutines.OoOoOu193OoOoOuca2u193_2>(kotlinx.coroutines.android.oOooou11aoOooou44eu11a()).iterator()
        } catch (e: Throwable) {
            throw ServiceConfigurationError(e.message, e)
        }
    }

    /**
     * The hex is unsigned: 255 gives "ff" and -1 gives "ffffffff". The builder is changed in place
     * before its contents go to c.d.
     */
    @JvmStatic
    fun `Oo0OOƂOo0OOஐƂ`(code: Int, stringBuilder: StringBuilder, msg: String) {
        stringBuilder.append(Integer.toHexString(code))
        c.d(msg, stringBuilder.toString())
    }

    /**
     * This replaces any value already under key and returns the same list the map holds, so later
     * additions show through the map.
     */
    @JvmStatic
    fun `OOOoźOOOoօź`(empty: MutableMap<Any?, Any?>, key: Any?): ArrayList<Any?> =
        ArrayList<Any?>().also { list -> empty.put(key, list) }

    /**
     * Here msg is the log tag, and the throwable's toString follows the message.
     */
    @JvmStatic
    inline fun `Oo0o0ƄOo0o0కƄ`(message: String, throwable: Throwable, msg: String) {
        Log.e(msg, StringBuilder(message).append(throwable).toString())
    }
    @JvmStatic
    inline fun `Oo0OoƃOo0Oo෦ƃ`(message: String, exception: Exception, msg: String) {
        Log.e(msg, StringBuilder(message).append(exception).toString())
    }
    /**
     * The params are returned but not set on the view, so the caller must apply them.
     */
    @JvmStatic
    inline fun `O00ooťO00ooӂť`(textView: TextView, id: Int, width: Int, height: Int): LinearLayout.LayoutParams {
        textView.id = id
        return LinearLayout.LayoutParams(width, height)
    }

    /**
     * The conversion keeps the bits, so -1 becomes 4294967295.
     */
    @JvmStatic
    fun `O0oO0űO0oO0ƙű`(uIntArray: IntArray,index: Int, function: Function1<UInt, Any?>) =
        function(uIntArray[index].toUInt())
    /**
     * For 0..9 and other = 1 this returns 10.
     */
    @JvmStatic
    inline fun `oOOooşoOOooವş`(intRange: IntRange, other: Int) = intRange.endInclusive + other
    /**
     * The boolean is appended as "true" or "false".
     */
    @JvmStatic
    inline fun `Oo0oOƆOo0oOࡂƆ`(message: String, b: Boolean, msg: String) {
        c.d(msg, StringBuilder(message).append(b).toString())
    }

    @JvmStatic
    inline fun `OoO0ƊOoO0јƊ`(): Iterator<*> {
        try {
            return Arrays.asList<kotlinx.coroutines.internal.O0ooou177O0ooou640u177_2>(kotlinx.coroutines.android.oOooOu119oOooOu1051u119_2()).iterator()
        } catch (e: Throwable) {
            throw ServiceConfigurationError(e.message, e)
        }
    }
    /**
     * A null iterable or function throws at once. The message and msg values serve as the
     * parameter names, and function is never called.
     */
    @JvmStatic
    inline fun `OOoOŽOOoOࣗŽ`(iterable: Iterable<*>?, message: String?, function: Function1<*, *>?, msg: String?): Iterator<*> {
        Intrinsics.checkNotNullParameter(iterable, message)
        Intrinsics.checkNotNullParameter(function, msg)
        return iterable!!.iterator()
    }
    @JvmStatic
    inline fun `Oo00oƀOo00oરƀ`(sequence: Sequence<*>?, message: String?, function: Function1<*, *>?, msg: String?): Iterator<*> {
        Intrinsics.checkNotNullParameter(sequence, message)
        Intrinsics.checkNotNullParameter(function, msg)
        return sequence!!.iterator()
    }
    /**
     * The conversion keeps the bits, so -1 becomes 65535.
     */
    @JvmStatic
    inline fun `O0oOoųO0oOoৈų`(uShortArray: ShortArray,index: Int, function: Function1<UShort, Any?>) =
        function(uShortArray[index].toUShort())
    /**
     * A LinkedHashMap keeps insertion order, and putting an existing key again keeps its first
     * position.
     */
    @JvmStatic
    fun `O0oooŷO0oooـŷ`(linkedMap: LinkedHashMap<Any?, Any?>, key: Any?): ArrayList<Any?> =
        ArrayList<Any?>().also { list -> linkedMap.put(key, list) }
    /**
     * The conversion keeps the bits, so -1 becomes 18446744073709551615.
     */
    @JvmStatic
    inline fun `O0oOOŲO0oOOࢲŲ`(uLongArray: LongArray,index: Int, function: Function1<ULong, Any?>) =
        function(uLongArray[index].toULong())
    /**
     * This returns the length only after both checks pass.
     */
    @JvmStatic
    inline fun `oOoooĚoOoooюĚ`(charSequence: CharSequence?, message: String?, function: Function1<*, *>?, msg: String?): Int {
        Intrinsics.checkNotNullParameter(charSequence, message)
        Intrinsics.checkNotNullParameter(function, msg)
        return charSequence!!.length
    }

    /**
     * The conversion keeps the bits, so -1 becomes 255.
     */
    @JvmStatic
    fun `O0o0oůO0o0oͻů`(ubyteArray: ByteArray,index: Int, function: Function1<UByte, Any?>) =
        function(ubyteArray[index].toUByte())

    @JvmStatic
    fun `O0o00ŬO0o00̹Ŭ`(status: Int): SplashMonitorInfo =
        SplashMonitorInfo().setStatus(status)


    /**
     * The view gets only an id; size and placement are left to whoever adds it.
     */
    @JvmStatic
    inline fun `O000oŠO000o͗Š`(context: Context, int: Int) = ImageView(context).apply { this.id = int }

    /**
     * The single-argument addRule suits rules relative to the parent, which need no anchor view.
     */
    @JvmStatic
    fun `O0OOoŨO0OOoચŨ`(width: Int,height: Int,rule: Int) = RelativeLayout.LayoutParams(width,height).apply {
        addRule(rule)
    }

    @JvmStatic
    inline fun `O0O0oŦO0O0oࢼŦ`(context: Context, int: Int) = LinearLayout(context).apply { this.id = int }

    @JvmStatic
    inline fun `O0Oo0ũO0Oo0ಒũ`(context: Context, int: Int) = RelativeLayout(context).apply { this.id = int }

    @JvmStatic
    fun `O0OooūO0Oooېū`(context: Context, int: Int) = TextView(context).apply { this.id = int }

}
