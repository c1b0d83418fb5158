/*
 * Exposes Kotlin text functions as top-level functions: containment, prefix and suffix tests,
 * index searches, padding, region matching, removal, replacement, splitting and substring
 * extraction. Each wrapper fixes the ignoreCase flag, and three index searches take a mask whose
 * bit 2 picks a default start. Nothing is shared between functions.
 */
@file:JvmName("AppStringsKt")

package kotlin.text

fun `O0o0oůO0o0oͻů`(sequence: CharSequence, string: String): Boolean {
    // Ignores case, so "ABC" contains "b".
    return sequence.contains(string, true)
}

fun `O0oO0űO0oO0ƙű`(sequence: CharSequence, char: Char): Boolean {
    return sequence.contains(char, false)
}

fun `O0oOOŲO0oOOࢲŲ`(sequence: CharSequence, string: String): Boolean {
    return sequence.contains(string, false)
}

fun `O0oOoųO0oOoৈų`(string: String): String {
    return string.drop(1)
}

fun `O0oo0ŴO0oo0ဉŴ`(string: String): Boolean {
    // Ignores case, so "A.CLASS" matches.
    return string.endsWith(".class", true)
}

fun `O0oooŷO0oooـŷ`(string: String, suffix: String): Boolean {
    return string.endsWith(suffix, false)
}

fun `O0ooŵO0ooॷŵ`(sequence: CharSequence, char: Char): Boolean {
    return sequence.endsWith(char, false)
}

fun `OOOoźOOOoօź`(string: String?, other: String?): Boolean {
    // Two nulls compare equal, and a single null compares unequal.
    return string.equals(other, true)
}

// defaultMask bit 2 makes the search start at index 0
fun `OOo0ŻOOo0૭Ż`(sequence: CharSequence, char: Char, startIndex: Int, defaultMask: Int): Int {
    // Returns -1 when absent; "abca" with 'a', mask 0 and startIndex 1 gives 3.
    return sequence.indexOf(char, if (defaultMask and 2 != 0) 0 else startIndex, false)
}

// defaultMask bit 2 makes the search start at index 0
fun `OOoOŽOOoOࣗŽ`(sequence: CharSequence, string: String, startIndex: Int, defaultMask: Int): Int {
    return sequence.indexOf(string, if (defaultMask and 2 != 0) 0 else startIndex, false)
}

// defaultMask bit 2 makes the search start at the last index
fun `Oo00oƀOo00oરƀ`(sequence: CharSequence, char: Char, startIndex: Int, defaultMask: Int): Int {
    // Searches backward: "abca" with 'a' and mask 2 gives 3, while mask 0 and startIndex 2 gives
    // 0.
    return sequence.lastIndexOf(char, if (defaultMask and 2 != 0) sequence.lastIndex else startIndex, false)
}

fun `Oo0OOƂOo0OOஐƂ`(sequence: CharSequence, string: String): Int {
    return sequence.lastIndexOf(string)
}

fun `Oo0OoƃOo0Oo෦ƃ`(string: String, length: Int): String {
    // "7" with length 3 gives "007"; longer strings come back unchanged.
    return string.padStart(length, '0')
}

fun `Oo0o0ƄOo0o0కƄ`(string: String, offset: Int, other: String, length: Int): Boolean {
    // Compares length chars from offset against other from index 0, ignoring case; a range out of
    // bounds gives false.
    return string.regionMatches(offset, other, 0, length, true)
}

fun `Oo0oOƆOo0oOࡂƆ`(string: String, offset: Int, other: String, otherOffset: Int, length: Int): Boolean {
    return string.regionMatches(offset, other, otherOffset, length, false)
}

fun `OoO0OƌOoO0Oҏƌ`(string: String): String {
    // A quote is removed only when it is at both ends: "\"a" stays unchanged.
    return string.removeSurrounding("\"")
}

fun `OoO0oƋOoO0oǯƋ`(string: String): String {
    // "HttpClient" becomes "Http"; other strings are unchanged.
    return string.removeSuffix("Client")
}

fun `OoO0ƊOoO0јƊ`(string: String, prefix: String): String {
    return string.removePrefix(prefix)
}

fun `OoOO0ƏOoOO0ҞƏ`(string: String, count: Int): String {
    // A count of 0 gives ""; a negative count throws IllegalArgumentException.
    return string.repeat(count)
}

fun `OoOoOƓOoOoOಢƓ`(string: String, oldValue: String, newValue: String): String {
    return string.replace(oldValue, newValue, false)
}

fun `OoOooƔOoOooғƔ`(sequence: CharSequence, chars: CharArray): List<String> {
    // A limit of 0 means no limit; "a,,b" split on ',' gives "a", "" and "b".
    return sequence.split(*chars, ignoreCase = false, limit = 0)
}

fun `OoOoƒOoOoतƒ`(string: String, oldChar: Char, newChar: Char): String {
    return string.replace(oldChar, newChar, false)
}

fun `Ooo00ƕOoo00ชƕ`(string: String, prefix: String): Boolean {
    return string.startsWith(prefix, true)
}

fun `Ooo0OƗOoo0OઘƗ`(string: String, prefix: String, startIndex: Int): Boolean {
    return string.startsWith(prefix, startIndex, true)
}

fun `Ooo0oƘOoo0oฑƘ`(sequence: CharSequence, char: Char): Boolean {
    return sequence.startsWith(char, false)
}

fun `OooOoƛOooOo߰ƛ`(string: String, prefix: String): Boolean {
    return string.startsWith(prefix, false)
}

fun `Oooo0ƜOooo0भƜ`(string: String, prefix: String, startIndex: Int): Boolean {
    return string.startsWith(prefix, startIndex, false)
}

fun `OoooOƟOoooOˡƟ`(string: String): String {
    // "a.b.c" gives "c"; with no '.' the result is "".
    return string.substringAfterLast('.', "")
}

fun `OooooƞOooooלƞ`(string: String, delimiter: String): String {
    // If the delimiter is missing, the whole string is returned.
    return string.substringAfter(delimiter)
}

fun `OoooƝOoooैƝ`(string: String): String {
    // "Outer$Inner" gives "Inner"; with no '$' the whole string is returned.
    return string.substringAfter('$')
}

fun `o0000Ơo0000ୋƠ`(string: String, char: Char): String {
    return string.substringBefore(char)
}

fun `o000OƢo000OཱƢ`(string: String): String {
    // Strips leading whitespace up to and including the default '|' margin on each line.
    return string.trimMargin()
}

fun `o000ơo000ࠦơ`(string: String): String {
    // "a.b.c" gives "a.b"; with no '.' the whole string is returned.
    return string.substringBeforeLast(".")
}
