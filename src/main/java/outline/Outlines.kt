package outline

/** The string helpers the code calls by this name. */
object Outlines {
    /** Joins two strings, for example a search address and an encoded keyword. */
    @JvmStatic
    fun concat(first: String, second: String): String = first + second
}
