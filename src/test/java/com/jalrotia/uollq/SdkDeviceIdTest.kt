/*
 * These tests run the device-id pieces under Robolectric against fakes that each test builds
 * itself: a content provider, a Binder per vendor token, a proxy key-value store and installed
 * packages. NubiaOaidSupplier is checked two ways. It reads an OAID through a provider authority,
 * and for other variant numbers it reads one through a wrapped binder. IdSupplierTask is checked
 * across its numbered branches, and LogTask is checked as it appends events to the event file. The
 * tests share only the application context and the static `NubiaProvider.answer`, which must be
 * set before each `getOaid` call.
 */
package com.jalrotia.uollq

import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Binder
import android.os.Bundle
import android.os.Parcel
import androidx.room.LogTask
import androidx.room.EventLogHolder
import app.concurrent.IdSupplierTask
import app.concurrent.JsonUtils
import com.bytedance.applog.store.kv.IKVStore
import core.OaidRequest
import logfiles.LogFileNames
import oaid.supplier.NubiaOaidSupplier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemProperties
import java.io.File
import java.io.RandomAccessFile
import java.lang.reflect.Proxy
import java.security.KeyFactory
import java.security.KeyPairGenerator
import javax.crypto.Cipher

/** The device-id SDK pieces, called as their SDK's caller calls them. */
@RunWith(RobolectricTestRunner::class)
class SdkDeviceIdTest {
    /**
     * The Robolectric application, passed as the context to every supplier and task below.
     */
    private val context = RuntimeEnvironment.getApplication()

    /** Nubia's identity provider: answers getOAID with the bundle the test sets. */
    class NubiaProvider : ContentProvider() {
        // Only `getOAID` is answered; any other method name gets null, as if the provider did not
        // support it.
        override fun call(method: String, arg: String?, extras: Bundle?) = if (method == "getOAID") answer else null
        override fun onCreate() = true
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        // Kept in the companion so the test can set the reply without a handle on the provider
        // instance Robolectric creates.
        companion object { var answer: Bundle? = null }
    }

    @Test
    fun nubiaOaidComesFromItsProvider() {
        // Registers the fake under this authority, so that calls the supplier makes to it reach
        // `NubiaProvider`.
        Robolectric.buildContentProvider(NubiaProvider::class.java).create("cn.nubia.identity")
        NubiaProvider.answer = Bundle().apply { putInt("code", 0); putString("id", "nubia-oaid") }
        assertEquals("nubia-oaid", NubiaOaidSupplier(0).getOaid(context)!!.id)
        // A nonzero `code` is expected to give null even though a bundle came back; a null context
        // also gives null.
        NubiaProvider.answer = Bundle().apply { putInt("code", 1); putString("message", "no id") }
        assertNull(NubiaOaidSupplier(0).getOaid(context))
        assertNull(NubiaOaidSupplier(0).getOaid(null))
    }

    @Test
    fun vendorServicesAreReadThroughTheirBinders() {
        // Maps each variant number to the interface descriptor its binder expects.
        // `enforceInterface` throws if the parcel carries a different token, so a wrong descriptor
        // fails the test.
        val vendors = mapOf(12 to "com.asus.msa.SupplementaryDID.IDidAidlInterface", 13 to "com.bun.lib.MsaIdInterface",
            14 to "com.uodis.opendevice.aidl.OpenDeviceIdentifierService", 15 to "com.zui.deviceidservice.IDeviceidInterface",
            17 to "com.qiku.id.IOAIDInterface", 16 to "com.samsung.android.deviceidservice.IDeviceIdService")
        for ((variant, token) in vendors) {
            val codes = mutableListOf<Int>()
            // Records each transaction code. Code 2 is answered with the int 1 (read as true);
            // every other code is answered with the string "id<variant>".
            val binder = object : Binder() {
                override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                    data.enforceInterface(token)
                    codes += code
                    reply!!.writeNoException()
                    if (code == 2) reply.writeInt(1) else reply.writeString("id$variant")
                    return true
                }
            }
            val supplier = NubiaOaidSupplier(variant)
            assertNull(supplier.wrapBinder(null))
            val result = supplier.invoke(supplier.wrapBinder(binder))
            // Variant 14 makes two calls, code 1 for the id and then code 2 for the flag, and
            // returns both as `Pair("id14", true)`.
            if (variant == 14) {
                assertEquals(android.util.Pair("id14", true), result)
                assertEquals(listOf(1, 2), codes)
            } else {
                assertEquals("id$variant", result)
                // Variants 12 and 17 fetch with transaction code 3; the others use code 1, each in
                // a single call.
                assertEquals(listOf(if (variant == 12 || variant == 17) 3 else 1), codes)
            }
        }
    }

    @Test
    fun nubiaVariantsPickTheirRules() {
        assertEquals("Nubia", NubiaOaidSupplier(0).getName())
        // The two-argument constructor is pinned: (0, 7) must give variant 24, while (25, 0) keeps
        // 25.
        assertEquals(24, NubiaOaidSupplier(0, 7).variant)
        assertEquals(25, NubiaOaidSupplier(25, 0).variant)
        assertTrue(NubiaOaidSupplier(3).limitingOaid(OaidRequest(context)))
        assertEquals(false, NubiaOaidSupplier(4).limitingOaid(OaidRequest(context)))
        // The returned JCA object's type depends on the variant: 26 gives a Cipher, 28 a
        // KeyFactory and 0 a KeyPairGenerator.
        assertTrue(NubiaOaidSupplier(26).`oOoooĚoOoooюĚ`("AES/GCM/NoPadding", null) is Cipher)
        assertTrue(NubiaOaidSupplier(28).`oOoooĚoOoooюĚ`("RSA", null) is KeyFactory)
        assertTrue(NubiaOaidSupplier(0).`oOoooĚoOoooюĚ`("EC", null) is KeyPairGenerator)
    }

    @Test
    fun idSupplierTaskCases() {
        val values = HashMap<String, String>()
        // A HashMap-backed IKVStore. `getString` returns the stored value or else the default in
        // args[1]. Any other call stores args[0] to args[1] and returns the proxy, so chained puts
        // keep working.
        val store = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IKVStore::class.java)) { proxy, method, args ->
            if (method.name == "getString") values[args[0]] ?: args[1] else proxy.also { values[args[0] as String] = args[1] as String }
        } as IKVStore
        // The first call creates a cdid and saves it under "cdid"; the second call must return
        // that saved value rather than a new one.
        val cdid = IdSupplierTask(0).invoke(arrayOf(store)) as String
        assertEquals(cdid, values["cdid"])
        assertEquals(cdid, IdSupplierTask(0).invoke(arrayOf(store)))
        assertEquals(context, (IdSupplierTask(1).invoke(arrayOf(context)) as JsonUtils).context)
        // Variants 2 and 5 report false until both packages below are installed, and true
        // afterwards.
        assertEquals(false, IdSupplierTask(2).invoke(arrayOf(context)))
        assertEquals(false, IdSupplierTask(5).invoke(arrayOf(context)))
        for (name in listOf("com.huawei.hms", "com.heytap.openid")) {
            shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = name; longVersionCode = 1 })
        }
        assertEquals(true, IdSupplierTask(2).invoke(arrayOf(context)))
        assertEquals(true, IdSupplierTask(5).invoke(arrayOf(context)))
        // Variant 3 with second argument 0 stays false even with the packages present. Variant 4
        // turns true only once `persist.sys.identifierid.supported` reads "1".
        assertEquals(false, IdSupplierTask(3, 0).invoke(arrayOf(context)))
        assertEquals(false, IdSupplierTask(4).invoke(arrayOf(context)))
        ShadowSystemProperties.override("persist.sys.identifierid.supported", "1")
        assertEquals(true, IdSupplierTask(4).invoke(arrayOf(context)))
    }

    @Test
    fun roomEventsAppendToTheEventFile() {
        // The host supplies the context whose external cache dir holds the event file.
        val host = EventLogHolder.Host().apply { context = this@SdkDeviceIdTest.context }
        val file = File(context.externalCacheDir, LogFileNames.eventFileName)
        LogTask(2, "E1", host, mapOf("k" to "v")).run()
        LogTask(2, "E2", host, emptyMap<String, String>()).run()
        // Each event is written as "Event code: X", then "Params: ", then one "key: value" line
        // per param, then a blank line; E2 has no param lines.
        assertEquals("Event code: E1\nParams: \nk: v\n\nEvent code: E2\nParams: \n\n", file.readText())
        // Grows the file to 11 MiB (11 shl 20 = 11,534,336 bytes). E3 must then leave the length
        // unchanged, so at this size LogTask appends nothing.
        RandomAccessFile(file, "rw").use { it.setLength(11L shl 20) }
        LogTask(2, "E3", host, emptyMap<String, String>()).run()
        assertEquals(11L shl 20, file.length())
    }
}
