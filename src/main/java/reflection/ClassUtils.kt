package reflection

object ClassUtils {
    /** Whether the named class is in this build. */
    fun isClassPresent(className: String): Boolean =
        try {
            Class.forName(className, false, ClassUtils::class.java.classLoader)
            true
        } catch (e: ClassNotFoundException) {
            false
        }
}
