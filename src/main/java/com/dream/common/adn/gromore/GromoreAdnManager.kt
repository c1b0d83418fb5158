package com.dream.common.adn.gromore

/** The GroMore ad network's set-up for this app, one instance per process. */
class GromoreAdnManager private constructor() {
    companion object {
        private val manager by lazy { GromoreAdnManager() }

        @JvmStatic
        fun getInstance(): GromoreAdnManager = manager
    }
}
