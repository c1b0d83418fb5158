/*
 * Reads device identifiers and builds crypto objects behind several shared contracts, with the
 * integer variant choosing the branch each method takes. For vendor id services, wrapBinder turns
 * a raw IBinder into the matching vendor interface or proxy, and invoke then sends Parcel
 * transactions through that proxy's remote binder to read the id. getOaid asks a content provider
 * for the id instead, name reads the wlan0 hardware address, and runAsync hands a request to a
 * shared executor. The variant must be the same between wrapBinder and invoke, since invoke casts
 * the object to the proxy type of its own variant.
 */
package oaid.supplier

import aidl.AsusIdInterface
import aidl.AsusIdProxy
import aidl.MsaIdInterface
import aidl.MsaIdProxy
import aidl.OpenDeviceIdInterface
import aidl.OpenDeviceIdProxy
import aidl.QikuIdInterface
import aidl.QikuIdProxy
import aidl.SamsungIdInterface
import aidl.SamsungIdProxy
import aidl.ZuiIdInterface
import aidl.ZuiIdProxy
import android.content.ContentProviderClient
import android.content.Context
import android.net.Uri
import android.os.BaseBundle
import android.os.Build
import android.os.IBinder
import android.os.IInterface
import android.os.RemoteException
import android.text.TextUtils
import android.util.Pair
import com.google.crypto.tink.shaded.protobuf.o0000u1a0o0000ub4bu1a0_2
import component.Component
import core.IdProvider
import core.MacAddressSource
import core.OaidRequest
import core.OaidResult
import core.OaidSettings
import core.RequestFilter
import core.RequestHandler
import core.RequestTask
import core.TaskExecutors
import java.net.NetworkInterface
import java.net.SocketException
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.Enumeration
import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.NoSuchPaddingException
import json.JsonBinder
import logging.AppLogger
import org.json.JSONObject
import app.concurrent.RemoteDeviceService
import tags.LogTags

/**
 * Shared implementation of several contracts; [variant] selects which behaviour each method runs.
 */
class NubiaOaidSupplier(@JvmField var variant: Int) : IdProvider, RequestHandler, RequestFilter, MacAddressSource, RemoteDeviceService, o0000u1a0o0000ub4bu1a0_2, Component {

    /**
     * The extra argument is ignored, so the instance behaves exactly like one built from the
     * variant alone.
     */
    constructor(variant: Int, extra: Any?) : this(variant)

    /**
     * The binder argument is ignored and the variant is fixed at 19, which takes the fallback
     * branch of every variant switch in this class.
     */
    constructor(binder: JsonBinder?) : this(19)

    /**
     * Variant 25 is kept and any other value becomes 24, so 3 gives 24. The extra argument is
     * ignored, and both 24 and 25 take the fallback branches of every switch here.
     */
    constructor(variant: Int, extra: Int) : this(if (variant != 25) 24 else 25)

    /** Reads the id string (or id and limit flag) from the vendor service behind the given AIDL proxy. */
    @Throws(RemoteException::class)
    override fun invoke(service: Any?): Any? {
        // Each branch writes the vendor's interface token, sends one transaction code and reads
        // the reply. readException rethrows a failure reported by the remote side before any value
        // is read.
        when (variant) {
            12 -> {
                // A null service returns null before any Parcel is obtained.
                val proxy = (service as AsusIdInterface? ?: return null) as AsusIdProxy
                val data = android.os.Parcel.obtain()
                val reply = android.os.Parcel.obtain()
                return try {
                    data.writeInterfaceToken("com.asus.msa.SupplementaryDID.IDidAidlInterface")
                    // Transaction code 3 is sent on the Asus interface. A flags value of 0 makes
                    // the call wait for the reply.
                    proxy.remote.transact(3, data, reply, 0)
                    reply.readException()
                    reply.readString()
                } finally {
                    // Both Parcels are recycled in finally, so they go back to the pool even when
                    // transact or readException throws.
                    reply.recycle()
                    data.recycle()
                }
            }
            13 -> {
                val proxy = (service as MsaIdInterface? ?: return null) as MsaIdProxy
                val data = android.os.Parcel.obtain()
                val reply = android.os.Parcel.obtain()
                return try {
                    data.writeInterfaceToken("com.bun.lib.MsaIdInterface")
                    proxy.remote.transact(1, data, reply, 0)
                    reply.readException()
                    reply.readString()
                } finally {
                    reply.recycle()
                    data.recycle()
                }
            }
            14 -> {
                // This variant makes two calls on the same binder. It returns a Pair of the id
                // string and a limit flag instead of a bare string.
                val proxy = service as OpenDeviceIdInterface? ?: return null
                (proxy as OpenDeviceIdProxy).remote.let {
                    val data1 = android.os.Parcel.obtain()
                    val reply1 = android.os.Parcel.obtain()
                    val oaid: String? = try {
                        data1.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService")
                        it.transact(1, data1, reply1, 0)
                        reply1.readException()
                        reply1.readString()
                    } finally {
                        reply1.recycle()
                        data1.recycle()
                    }

                    // The second call, with code 2, reads an int. Any non-zero value counts as
                    // limited, so 0 gives false and 1 or -1 gives true.
                    val isOaidTrackLimited: Boolean = android.os.Parcel.obtain().let { data2 ->
                        android.os.Parcel.obtain().let { reply2 ->
                            try {
                                data2.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService")
                                it.transact(2, data2, reply2, 0)
                                reply2.readException()
                                0 != reply2.readInt()
                            } finally {
                                reply2.recycle()
                                data2.recycle()
                            }
                        }
                    }
                    // If the first call throws, the second is never made and the exception leaves
                    // invoke.
                    return Pair(oaid, isOaidTrackLimited)
                }
            }
            15 -> {
                val proxy = (service as ZuiIdInterface? ?: return null) as ZuiIdProxy
                val data = android.os.Parcel.obtain()
                val reply = android.os.Parcel.obtain()
                return try {
                    data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface")
                    proxy.remote.transact(1, data, reply, 0)
                    reply.readException()
                    reply.readString()
                } finally {
                    reply.recycle()
                    data.recycle()
                }
            }
            17 -> {
                val proxy = (service as QikuIdInterface? ?: return null) as QikuIdProxy
                val data = android.os.Parcel.obtain()
                val reply = android.os.Parcel.obtain()
                return try {
                    data.writeInterfaceToken("com.qiku.id.IOAIDInterface")
                    // The Qiku interface is read with code 3, like the Asus one, where the other
                    // services use code 1.
                    proxy.remote.transact(3, data, reply, 0)
                    reply.readException()
                    reply.readString()
                } finally {
                    reply.recycle()
                    data.recycle()
                }
            }
            else -> {
                // Any variant not listed above, for example 19 or 24, lands here and is treated as
                // the Samsung service.
                val proxy = service as SamsungIdProxy
                val data = android.os.Parcel.obtain()
                val reply = android.os.Parcel.obtain()
                return try {
                    data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService")
                    proxy.remote.transact(1, data, reply, 0)
                    reply.readException()
                    reply.readString()
                } finally {
                    reply.recycle()
                    data.recycle()
                }
            }
        }
    }

    override fun sdkSupported(context: Context?): Boolean {
        // P is API level 28, so this returns true only from level 29 upward. A level 28 device
        // gets false.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.P
    }

    @Throws(SocketException::class)
    override fun name(): String {
        // getNetworkInterfaces may return null. The loop condition treats that like an empty list,
        // so the method ends with the empty string.
        val networkInterfaces: Enumeration<NetworkInterface>? = NetworkInterface.getNetworkInterfaces()
        while (networkInterfaces != null && networkInterfaces.hasMoreElements()) {
            val networkInterface = networkInterfaces.nextElement()
            // Only the interface named exactly wlan0 is read. Other interfaces are skipped even
            // when they have an address.
            if ("wlan0" == networkInterface.name) {
                (AppLogger.getInstance() as AppLogger).debug(0, LogTags.DEFAULT, "[DeviceMeta] Try to get hardware address from ${networkInterface.name}.", arrayOf<Any>())
                val hardwareAddress: ByteArray? = networkInterface.hardwareAddress
                // An interface with no address, or an empty one, does not end the search; the loop
                // moves on to the next interface.
                if (hardwareAddress != null && hardwareAddress.isNotEmpty()) {
                    val builder = StringBuilder()
                    for (b in hardwareAddress) {
                        // Each byte becomes two upper-case hex digits and a colon, and negative
                        // bytes print unsigned. For example, bytes 0, -1 and 10 build 00:FF:0A:
                        // before the trailing colon is removed.
                        builder.append(String.format("%02X:", b))
                    }
                    if (builder.isNotEmpty()) {
                        // The guard keeps deleteCharAt off an empty builder, though the non-empty
                        // address check above already ensures at least one entry.
                        builder.deleteCharAt(builder.length - 1)
                    }
                    return builder.toString()
                }
            }
        }
        // Reached when no wlan0 interface with a usable address exists.
        return ""
    }

    override fun getName(): String {
        return "Nubia"
    }

    override fun runAsync(request: OaidRequest?) {
        // The request is wrapped in a RequestTask and run on the shared executor, so this returns
        // before the request is processed.
        TaskExecutors.EXECUTOR.execute(RequestTask(request))
    }

    /** Wraps the binder in the matching vendor interface. */
    override fun wrapBinder(binder: IBinder?): Any? {
        // The same variant numbers as in invoke select the interface descriptor. An object wrapped
        // here should be read there by an instance with the same variant.
        return when (variant) {
            12 -> {
                if (binder != null) {
                    // queryLocalInterface yields the in-process implementation when the service
                    // lives in this process. Otherwise a new proxy keeps the raw binder as its
                    // remote end for later transactions.
                    val local: IInterface? = binder.queryLocalInterface("com.asus.msa.SupplementaryDID.IDidAidlInterface")
                    if (local is AsusIdInterface) local else AsusIdProxy().also { it.remote = binder }
                } else null
            }
            13 -> {
                if (binder != null) {
                    val local: IInterface? = binder.queryLocalInterface("com.bun.lib.MsaIdInterface")
                    if (local is MsaIdInterface) local else MsaIdProxy().also { it.remote = binder }
                } else null
            }
            14 -> {
                if (binder != null) {
                    val local: IInterface? = binder.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService")
                    if (local is OpenDeviceIdInterface) local else OpenDeviceIdProxy().also { it.remote = binder }
                } else null
            }
            15 -> {
                if (binder != null) {
                    val local: IInterface? = binder.queryLocalInterface("com.zui.deviceidservice.IDeviceidInterface")
                    if (local is ZuiIdInterface) local else ZuiIdProxy().also { it.remote = binder }
                } else null
            }
            17 -> {
                if (binder != null) {
                    val local: IInterface? = binder.queryLocalInterface("com.qiku.id.IOAIDInterface")
                    if (local is QikuIdInterface) local else QikuIdProxy().also { it.remote = binder }
                } else null
            }
            else -> {
                // As in invoke, any unlisted variant falls through to the Samsung descriptor.
                if (binder != null) {
                    val local: IInterface? = binder.queryLocalInterface("com.samsung.android.deviceidservice.IDeviceIdService")
                    if (local is SamsungIdInterface) local else SamsungIdProxy().also { it.remote = binder }
                } else null
            }
        }

    }

    override fun getOaid(context: Context?): OaidResult? {
        // The id comes from a content provider call rather than a bound service, so neither a
        // binder nor the variant is involved here.
        val uri = Uri.parse("content://cn.nubia.identity/identity")
        try {
            // A provider that cannot be acquired returns null at once. A null context makes the !!
            // throw, which the catch below also turns into null.
            val client: ContentProviderClient = context!!.contentResolver.acquireContentProviderClient(uri) ?: return null
            // The client is closed before the bundle is inspected, also when the call throws; only
            // the returned values are used afterwards.
            val bundle: BaseBundle? = try { client.call("getOAID", null, null) } finally { client.close() }
            if (bundle == null) {
                return null
            }
            // A missing code key defaults to -1 and so counts as failure. Only code 0 yields a
            // result, with type 1 and the id string, and that string may itself be null.
            if (bundle.getInt("code", -1) == 0) {
                return OaidResult(1).also {
                    it.id = bundle.getString("id")
                }
            }
            // On any non-zero code the provider's message is logged as a warning when present, and
            // the method still returns null.
            val message = bundle.getString("message")
            if (!TextUtils.isEmpty(message)) {
                (AppLogger.getInstance() as AppLogger).warn(1, null, message, arrayOf<Any>())
            }
            return null
        } catch (e: Exception) {
            (AppLogger.getInstance() as AppLogger).error(1, e, "getOaid failed", arrayOf<Any>())
            return null
        }
    }

    /** The request's context is read again where present, but only variants 3 and 4 depend on it. */
    override fun limitingOaid(request: OaidRequest): Boolean {
        // Only variants 3 and 4 can return true: 3 when the request has a context, and 4 when it
        // has none. Every other branch ends in false.
        return when (variant) {
            2 -> {
                if (request.context != null) {
                    request.context
                }
                false
            }
            3 -> {
                if (request.context != null) {
                    request.context
                    true
                } else {
                    false
                }
            }
            4 -> {
                var hasContext = false
                if (request.context != null) {
                    request.context
                    hasContext = true
                }
                !hasContext
            }
            7 -> {
                if (request.context != null) {
                    request.context
                }
                false
            }
            else -> {
                if (request.config != null) {
                    val settings: OaidSettings = request.config.settings
                    if (settings.mode == 1 && settings.options.enabled && request.context != null) {
                        request.context
                    }
                }
                false
            }
        }
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun oOoooĚoOoooюĚ(algorithm: String?, provider: Provider?): Any {
        // Variant 26 builds a Cipher, 27 a KeyAgreement, 28 a KeyFactory and any other a
        // KeyPairGenerator. A null provider uses the platform's provider lookup. An unknown
        // algorithm raises NoSuchAlgorithmException, and a bad Cipher padding raises
        // NoSuchPaddingException.
        return when (variant) {
            26 -> {
                if (provider == null) Cipher.getInstance(algorithm) else Cipher.getInstance(algorithm, provider)
            }
            27 -> {
                if (provider == null) KeyAgreement.getInstance(algorithm) else KeyAgreement.getInstance(algorithm, provider)
            }
            28 -> {
                if (provider == null) KeyFactory.getInstance(algorithm) else KeyFactory.getInstance(algorithm, provider)
            }
            else -> {
                if (provider == null) KeyPairGenerator.getInstance(algorithm) else KeyPairGenerator.getInstance(algorithm, provider)
            }
        }
    }

    companion object {
        /** Creates an instance of [clazz] and hands it to the binder; a non-null [json] always ends in a NullPointerException. */
        @JvmStatic
        fun populateFromJson(json: JSONObject?, clazz: Class<*>) {
            if (json != null) {
                // The class needs a public no-argument constructor, or getConstructor throws
                // before the binder is reached. A null json skips all of this.
                val instance: Any = clazz.getConstructor().newInstance()
                JsonBinder.bind(instance)
                throw NullPointerException()
            }
        }
    }

}
