package json

/** Binds JSON values to the fields of a target object. */
class JsonBinder(@JvmField val target: Any?) {
    companion object {
        @JvmStatic
        fun bind(target: Any): JsonBinder = JsonBinder(target)
    }
}
