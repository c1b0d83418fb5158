package aidl

import android.os.IBinder
import android.os.IInterface

// The vendors' OAID services, reached through Binder: for each, the interface, the proxy that carries the remote
// binder (NubiaOaidSupplier writes the transactions), and the stub whose flag is read before wrapping.

/** Asus OAID service. */
interface AsusIdInterface : IInterface

class AsusIdProxy : AsusIdInterface {
    lateinit var remote: IBinder

    override fun asBinder(): IBinder = remote
}

object AsusIdStub {
    @JvmField
    var INIT_FLAG = false
}

/** MSA OAID service. */
interface MsaIdInterface : IInterface

class MsaIdProxy : MsaIdInterface {
    lateinit var remote: IBinder

    override fun asBinder(): IBinder = remote
}

object MsaIdStub {
    @JvmField
    var INIT_FLAG = false
}

/** Huawei OAID service. */
interface OpenDeviceIdInterface : IInterface

class OpenDeviceIdProxy : OpenDeviceIdInterface {
    lateinit var remote: IBinder

    override fun asBinder(): IBinder = remote
}

object OpenDeviceIdStub {
    @JvmField
    var INIT_FLAG = false
}

/** ZUI (Lenovo) OAID service. */
interface ZuiIdInterface : IInterface

class ZuiIdProxy : ZuiIdInterface {
    lateinit var remote: IBinder

    override fun asBinder(): IBinder = remote
}

object ZuiIdStub {
    @JvmField
    var INIT_FLAG = false
}

/** Qiku (360) OAID service. */
interface QikuIdInterface : IInterface

class QikuIdProxy : QikuIdInterface {
    lateinit var remote: IBinder

    override fun asBinder(): IBinder = remote
}

object QikuIdStub {
    @JvmField
    var INIT_FLAG = false
}

/** Samsung OAID service. */
interface SamsungIdInterface : IInterface

class SamsungIdProxy : SamsungIdInterface {
    lateinit var remote: IBinder

    override fun asBinder(): IBinder = remote
}

object SamsungIdStub {
    @JvmField
    var INIT_FLAG = false
}
