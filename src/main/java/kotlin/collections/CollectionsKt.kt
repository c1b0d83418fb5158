/*
 * Exposes Kotlin standard library collection operations as top-level functions: adding, binary
 * search, dropping, intersecting, joining, min and max, removing by predicate, sorting, taking and
 * zipping. Each function passes its arguments to a single library call, and no state is shared
 * between them.
 */
@file:JvmName("AppCollectionsKt")

package kotlin.collections

import okio.ByteString
import formatting.ElementFormatter

fun `O000oŠO000o͗Š`(collection: MutableCollection<Any?>, elements: Array<Any?>) {
    collection.addAll(elements)
}

/**
 * The list must already be sorted by ByteString order; the result is the match index, or minus the
 * insertion point minus one when there is no match.
 */
fun `O00ooťO00ooӂť`(list: List<ByteString>, string: ByteString?): Int =
    list.binarySearch(string)

fun `O0O0oŦO0O0oࢼŦ`(iterable: Iterable<Any?>): Int {
    // Returns the exact size for a Collection and 10 for any other Iterable, without iterating it.
    return if (iterable is Collection<*>) iterable.size else 10
}

fun `O0OOoŨO0OOoચŨ`(list: List<Any?>, count: Int): List<Any?> {
    // A negative count throws IllegalArgumentException; a count above the size gives an empty
    // list.
    return list.drop(count)
}

fun `O0Oo0ũO0Oo0ಒũ`(list: List<Any?>): List<Any?> {
    // An empty list gives an empty list rather than throwing.
    return list.dropLast(1)
}

fun `O0OooūO0Oooېū`(collection: Collection<Any?>, iterable: Iterable<Any?>): Set<Any?> {
    // Duplicates are dropped, and the set keeps the order of collection's elements.
    return collection.intersect(iterable)
}

fun `O0o00ŬO0o00̹Ŭ`(list: List<Any?>, builder: StringBuilder, separator: String): Appendable {
    return list.joinTo(builder, separator = separator)
}

// defaultMask has one bit per joinToString parameter that takes its default value;
// the truncation marker is never supplied, so its bit has to be set
fun `O0o0OŮO0o0OࢎŮ`(
    iterable: Iterable<Any?>,
    separator: String,
    prefix: String,
    postfix: String,
    transform: ElementFormatter?,
    defaultMask: Int
): String {
    // Example: defaultMask 62 keeps the given separator, uses no prefix or postfix, no limit and
    // no transform.
    return iterable.joinToString(
        if (defaultMask and 1 != 0) ", " else separator,
        if (defaultMask and 2 != 0) "" else prefix,
        if (defaultMask and 4 != 0) "" else postfix,
        if (defaultMask and 8 != 0) -1 else 0,
        if (defaultMask and 16 != 0) "..." else throw NullPointerException(),
        if (defaultMask and 32 != 0) null else transform
    )
}

fun `O0o0oůO0o0oͻů`(list: List<Comparable<Any?>>): Comparable<Any?>? {
    // Returns null for an empty list.
    return list.maxOrNull()
}

fun `O0oO0űO0oO0ƙű`(list: ArrayList<Comparable<Any?>>): Comparable<Any?>? {
    return list.minOrNull()
}

fun `O0oOOŲO0oOOࢲŲ`(iterable: MutableIterable<Any?>, predicate: (Any?) -> Boolean) {
    iterable.removeAll(predicate)
}

fun `O0oOoųO0oOoৈų`(list: MutableList<Any?>, predicate: (Any?) -> Boolean) {
    list.removeAll(predicate)
}

fun `O0oo0ŴO0oo0ဉŴ`(list: ArrayList<Any?>): Any? {
    // Throws NoSuchElementException on an empty list.
    return list.removeFirst()
}

fun `O0oooŷO0oooـŷ`(iterable: MutableIterable<Any?>, predicate: (Any?) -> Boolean) {
    iterable.retainAll(predicate)
}

fun `O0ooŵO0ooॷŵ`(list: ArrayList<Any?>) {
    // The removed element is discarded, and an empty list is left unchanged.
    list.removeLastOrNull()
}

fun `OOOoźOOOoօź`(list: List<Any?>): List<Any?> {
    return list.reversed()
}

fun `OOo0ŻOOo0૭Ż`(list: List<Comparable<Any?>>): List<Comparable<Any?>> {
    return list.sorted()
}

fun `OOoOŽOOoOࣗŽ`(list: List<Any?>, count: Int): List<Any?> {
    // A negative count throws IllegalArgumentException.
    return list.take(count)
}

fun `Oo00oƀOo00oરƀ`(list: List<Int>): IntArray {
    return list.toIntArray()
}

fun `Oo0OOƂOo0OOஐƂ`(list: List<Any?>, list1: ArrayList<Any?>): List<Pair<Any?, Any?>> {
    // Pairs are formed only up to the shorter length, so lists of 3 and 2 give 2 pairs.
    return list.zip(list1)
}

fun `oOOooşoOOooವş`(collection: MutableCollection<Any?>, sequence: Sequence<Any?>) {
    collection.addAll(sequence)
}

fun `oOoOŞoOoO๓Ş`(collection: MutableCollection<Any?>, iterable: Iterable<Any?>) {
    collection.addAll(iterable)
}
