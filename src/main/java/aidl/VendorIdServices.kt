package aidl

import android.os.IBinder
import android.os.IInterface

// The vendors' OAID services, reached through Binder: for each, the interface and the proxy that carries the remote
// binder (NubiaOaidSupplier writes the transactions).

/** Asus OAID service. */
interface AsusIdInterface : IInterface

class AsusIdProxy : AsusIdInterface {
    lateinit var remote: IBinder

    override fun asBinder(): IBinder = remote
}

/** MSA OAID service. */
interface MsaIdInterface : IInterface

class MsaIdProxy : MsaIdInterface {
    lateinit var remote: IBinder

    override fun asBinder(): IBinder = remote
}

/** Huawei OAID service. */
interface OpenDeviceIdInterface : IInterface

class OpenDeviceIdProxy : OpenDeviceIdInterface {
    lateinit var remote: IBinder

    override fun asBinder(): IBinder = remote
}

/** ZUI (Lenovo) OAID service. */
interface ZuiIdInterface : IInterface

class ZuiIdProxy : ZuiIdInterface {
    lateinit var remote: IBinder

    override fun asBinder(): IBinder = remote
}

/** Qiku (360) OAID service. */
interface QikuIdInterface : IInterface

class QikuIdProxy : QikuIdInterface {
    lateinit var remote: IBinder

    override fun asBinder(): IBinder = remote
}

/** Samsung OAID service. */
interface SamsungIdInterface : IInterface

class SamsungIdProxy : SamsungIdInterface {
    lateinit var remote: IBinder

    override fun asBinder(): IBinder = remote
}
