package ad

/** The kinds of ad the app shows; [type] names the kind in the ad counters' logs. */
enum class AdType(val type: String) {
    SPLASH("splash"),
    HALF_SCREEN("half_screen"),
    INFO_STREAM("info_stream"),
    BANNER("banner")
}
