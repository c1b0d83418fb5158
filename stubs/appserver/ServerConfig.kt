// Stand-in for the AppLog analytics SDK's server settings (renamed appserver.ServerConfig in this app), which no
// package registry here serves: only the members this app calls. This stand-in sends nothing anywhere.
package appserver

/** Names which report server the SDK is set up for. */
class ServerConfig private constructor(private val name: String) {
    override fun toString(): String = name

    companion object {
        val DEFAULT = ServerConfig("default")
    }
}
