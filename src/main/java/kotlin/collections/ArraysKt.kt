@file:JvmName("AppArraysKt")

package kotlin.collections

import java.io.IOException

/** Copies a range of an IntArray into another IntArray. */
fun `O0OooūO0Oooېū`(source: IntArray, destination: IntArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    // endIndex is exclusive, so startIndex 2 and endIndex 5 copy three elements. An out-of-range
    // index throws IndexOutOfBoundsException.
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

/** Copies a range of a LongArray into another LongArray. */
fun `O0o00ŬO0o00̹Ŭ`(source: LongArray, destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

/** Copies a range of an Array<T> into another Array<T>. */
fun `O0o0OŮO0o0OࢎŮ`(source: Array<Any?>, destination: Array<Any?>, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

/** Copies a range of a ShortArray into another ShortArray. */
fun `O0o0oůO0o0oͻů`(source: ShortArray, destination: ShortArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

/** Copies bytes from a ByteArray, starting at startIndex and ending just before endIndex. */
fun `O0oO0űO0oO0ƙű`(source: ByteArray, destination: ByteArray, startIndex: Int, endIndex: Int) {
    // Writing always starts at destination index 0, so the destination needs at least endIndex -
    // startIndex slots.
    source.copyInto(destination, 0, startIndex, endIndex)
}

/** Drops the first two elements from an array. */
fun `O0oOOŲO0oOOࢲŲ`(array: Array<Any?>): List<Any?> = array.drop(2)

/** Fills the specified IntArray with a given value. */
fun `O0oOoųO0oOoৈų`(array: IntArray, value: Int) {
    array.fill(value)
}

/** Fills the specified Array<Any?> with null. */
fun `O0oo0ŴO0oo0ဉŴ`(array: Array<Any?>) {
    array.fill(null)
}

/** Joins a ByteArray into a string, wrapping with "[" and "]" and truncating
 * at the specified limit. */
@Throws(IOException::class)
fun `O0oooŷO0oooـŷ`(array: ByteArray, limit: Int): String {
    // A negative limit means no truncation. Limit 2 on bytes 1, 2, 3 gives "[1, 2, ...]".
    return array.joinToString(prefix = "[", postfix = "]", limit = limit)
}

/** Joins an Array<Any?> into a StringBuilder, wrapping with "<" and ">",
 * and applying a custom transform to each element. */
fun `O0ooŵO0ooॷŵ`(array: Array<Any?>, builder: StringBuilder, transform: ((Any?) -> CharSequence)?) {
    // A null transform appends each element's toString(). Text already in builder is kept, and the
    // new text follows it.
    array.joinTo(builder, prefix = "<", postfix = ">", transform = transform)
}

/** Joins an Array<Any?> into a String with the default separator. */
fun `OOOoźOOOoօź`(array: Array<Any?>): String {
    // Elements are separated by ", ".
    return array.joinToString()
}
