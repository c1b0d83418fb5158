package core

/** An OAID read from a vendor; type tells the source (1: the vendor's own service). */
class OaidResult(@JvmField val type: Int) {
    @JvmField
    var id: String? = null
}
