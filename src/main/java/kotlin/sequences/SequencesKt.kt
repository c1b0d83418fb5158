@file:JvmName("AppSequencesKt")

package kotlin.sequences

fun `O0oo0ŴO0oo0ဉŴ`(sequence: Sequence<String>, string: String): Boolean {
    return sequence.contains(string)
}

// defaultMask has one bit per joinToString parameter that takes its default value;
// prefix, postfix and the truncation marker are never supplied, so their bits have to be set
fun `O0oooŷO0oooـŷ`(sequence: Sequence<Any?>, separator: String, transform: ((Any?) -> CharSequence)?, defaultMask: Int): String {
    // With defaultMask 63, a sequence of 1 and 2 gives "1, 2". separator is used only when bit 1
    // is clear.
    return sequence.joinToString(
        if (defaultMask and 1 != 0) ", " else separator,
        if (defaultMask and 2 != 0) "" else throw NullPointerException(),
        if (defaultMask and 4 != 0) "" else throw NullPointerException(),
        if (defaultMask and 8 != 0) -1 else 0,
        if (defaultMask and 16 != 0) "..." else throw NullPointerException(),
        if (defaultMask and 32 != 0) null else transform
    )
}

fun `O0ooŵO0ooॷŵ`(seed: Any?, nextFunction: (Any) -> Any?): Sequence<Any> {
    // The sequence ends at the first null that nextFunction returns.
    return generateSequence(seed, nextFunction)
}
