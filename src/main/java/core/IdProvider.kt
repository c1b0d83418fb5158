package core

import android.content.Context
import java.net.SocketException

/** A vendor's OAID source. */
interface IdProvider {
    fun getName(): String

    fun getOaid(context: Context?): OaidResult?

    /** Whether the device's system can give this id. */
    fun sdkSupported(context: Context?): Boolean
}

/** Runs an OAID request off the caller's thread. */
interface RequestHandler {
    fun runAsync(request: OaidRequest?)
}

/** Whether a request's OAID is limited (ad tracking limited). */
interface RequestFilter {
    fun limitingOaid(request: OaidRequest): Boolean
}

/** The device's hardware (MAC) address. */
interface MacAddressSource {
    @Throws(SocketException::class)
    fun name(): String
}
