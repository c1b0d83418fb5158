package com.jalrotia.uollq.splash

object Constant {
    /** LiveEventBus keys. */
    object Key {
        /** The bottom navigation's back and forward, for the page being browsed. */
        const val WEB_BACK = "web_back"
        const val WEB_FORWARD = "web_forward"
    }
}
