/*
 * Exercises AdCallbackAdapter, whose constructor argument picks its role: an ad-load listener that
 * forwards to a loader's callback, a device-id reader, a crypto engine lookup, a message writer, a
 * handler, a dialog holder or an install-policy check. Loader posts are captured in events through
 * record. Each test builds the adapter the way its SDK caller would and checks what comes out.
 * Robolectric supplies the application, shared preferences and main looper that these roles touch.
 */
package ad.callback

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import app.concurrent.DeviceParamsProvider
import com.google.crypto.tink.shaded.protobuf.AbstractMessageLite
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream
import com.google.crypto.tink.shaded.protobuf.O0oou175O0oou977u175_2
import com.google.crypto.tink.shaded.protobuf.Schema
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.comm.util.AdError
import gdt.GdtError
import gdt.HistoryManager
import gdt.VideoAdAdapter
import gdtloader.NativeAdListLoader
import gdtloader.NativeAdLoader
import gdtloader.RewardAdLoader
import meltaDex.AdListenerAdapter
import oaid.supplier.NubiaOaidSupplier
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.security.GeneralSecurityException
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.util.function.Function

/** AdCallbackAdapter's roles, each built and called as its SDK caller would. */
@RunWith(RobolectricTestRunner::class)
class AdCallbackAdapterTest {
    private val app = RuntimeEnvironment.getApplication()
    private val events = mutableListOf<SparseArray<Any>>()
    /**
     * Appends each posted map in order, so events[0] is the first post.
     */
    private val record = Function<SparseArray<Any>, Any?> { events += it; null }
    /**
     * Empty ad objects that serve only as identities: assertSame and list equality check that the
     * adapter passes these very instances on.
     */
    private val ad1 = object : NativeUnifiedADData {}
    private val ad2 = object : NativeUnifiedADData {}

    @Test
    fun loadedAdsReachTheLoader() {
        val single = NativeAdLoader().apply { callback = record }
        // An empty list posts nothing, which is why events.single() finds only the second call's
        // post.
        AdCallbackAdapter(single, 1).onADLoaded(listOf<Any>())
        AdCallbackAdapter(single, 1).onADLoaded(listOf(ad1, ad2))
        // The single-ad loader gets one HistoryManager holding only the first ad, and that item's
        // listener carries the adapter's type 1.
        val item = events.single()[50005] as HistoryManager
        assertEquals(60000, events[0][-99999987])
        assertSame(ad1, item.adData)
        assertEquals(1, (item.listener as AdListenerAdapter).mType)
        events.clear()
        // The list loader instead gets every ad, each wrapped in a VideoAdAdapter, in the order
        // given.
        AdCallbackAdapter(NativeAdListLoader().apply { callback = record }, 0).onADLoaded(listOf(ad1, ad2))
        val items = events.single()[50015] as List<*>
        assertEquals(listOf(ad1, ad2), items.map { (it as VideoAdAdapter).adData })
    }

    @Test
    fun noAdGivesTheWrappedError() {
        val error = AdError(5004, "no fill")
        // Both loader kinds post 60001 on a miss, and both wrap the very same AdError in a
        // GdtError under 50006.
        AdCallbackAdapter(NativeAdLoader().apply { callback = record }, 1).onNoAD(error)
        AdCallbackAdapter(NativeAdListLoader().apply { callback = record }, 0).onNoAD(error)
        assertEquals(listOf(60001, 60001), events.map { it[-99999987] })
        events.forEach { assertSame(error, (it[50006] as GdtError).adError) }
    }

    @Test
    fun rewardPassesTheMapOn() {
        val reward = mapOf<String, Any>("transId" to "t1")
        // The reward map reaches the callback as the same instance under 50010.
        AdCallbackAdapter(RewardAdLoader().apply { callback = record }, 0).onReward(reward)
        assertEquals(60007, events.single()[-99999987])
        assertSame(reward, events[0][50010])
    }

    @Test
    fun deviceIdFallsBackToTheCachedOne() {
        // With the application as its target, the adapter reads the id from DeviceParamsProvider
        // and from the npth preferences.
        val adapter = AdCallbackAdapter(app)
        // Worked case: with nothing cached, an id of "0" comes back as "0"; once "d1" is cached
        // under device_id, that "0" gives way to "d1"; an id of "x" wins over the cache.
        DeviceParamsProvider.sDeviceId = "0"
        assertEquals("0", adapter.getDeviceIdOrCached())
        app.getSharedPreferences("npth", 0).edit().putString("device_id", "d1").commit()
        assertEquals("d1", adapter.getDeviceIdOrCached())
        DeviceParamsProvider.sDeviceId = "x"
        assertEquals("x", adapter.getDeviceIdOrCached())
    }

    /**
     * A minimal key-pair engine: the provider entry names this class, so KeyPairGenerator can
     * create it, and these no-op bodies are never exercised.
     */
    class DemoGenerator : KeyPairGeneratorSpi() {
        override fun initialize(keysize: Int, random: SecureRandom?) {}
        override fun generateKeyPair(): KeyPair? = null
    }

    @Test
    fun engineComesFromAPreferredProvider() {
        // The provider is registered under the name the lookup prefers.
        val provider = object : Provider("GmsCore_OpenSSL", "1", "") {}
        provider["KeyPairGenerator.Demo"] = DemoGenerator::class.java.name
        // Security.addProvider changes process-wide state, so the finally block removes the
        // provider by name before later tests run.
        Security.addProvider(provider)
        try {
            val adapter = AdCallbackAdapter(NubiaOaidSupplier(0))
            assertSame(provider, (adapter.getEngine("Demo") as KeyPairGenerator).provider)
            // An algorithm that no provider offers surfaces as a GeneralSecurityException that
            // wraps the NoSuchAlgorithmException.
            val e = assertThrows(GeneralSecurityException::class.java) { adapter.getEngine("None") }
            assertTrue(e.cause is NoSuchAlgorithmException)
        } finally {
            Security.removeProvider("GmsCore_OpenSSL")
        }
    }

    class One(val value: Int) : AbstractMessageLite()

    object OneSchema : Schema<One> {
        /**
         * Writes field 1 through the adapter under test, so the nested message in writeMessage is
         * also encoded by it.
         */
        override fun writeTo(message: One, writer: Any?) = (writer as AdCallbackAdapter).writeSInt32(1, message.value)
        /**
         * Two bytes: the tag 0x08 plus zigzag(1) = 2, which fits in one varint byte.
         */
        override fun getSerializedSize(message: One) = 2
    }

    @Test
    fun writerEncodesTagsVarintsAndFixedInts() {
        val out = ByteArrayOutputStream()
        // Wraps a protobuf CodedOutputStream around out, so the expected hex follows the protobuf
        // wire format.
        val writer = AdCallbackAdapter(CodedOutputStream.newInstance(out))
        writer.writeSInt32(1, -1)
        writer.writeInt32(1, -1)
        writer.writeSInt64(5, -2)
        writer.writeFixed32(2, 1)
        writer.writeMessage(3, OneSchema, One(1))
        writer.writeBytes(4, O0oou175O0oou977u175_2(byteArrayOf(7)))
        val hex = out.toByteArray().joinToString("") { "%02x".format(it) }
        // Field by field: sint32 -1 zigzags to 1, giving 08 01; int32 -1 is sign-extended to a
        // ten-byte varint, 08 then ff nine times then 01; sint64 -2 on field 5 gives tag 0x28 and
        // zigzag 3; fixed32 on field 2 gives tag 0x15 and four little-endian bytes; the message on
        // field 3 is 1a, length 02, body 08 02; the bytes on field 4 are 22, length 01, then 07.
        assertEquals("0801" + "08" + "ff".repeat(9) + "01" + "2803" + "1501000000" + "1a020802" + "220107", hex)
    }

    @Test
    fun handlerGetsItsRunnable() {
        // Robolectric keeps work posted to the main looper queued until it is idled, so a false
        // isIdle after d() means a task is waiting on that looper.
        val looper = shadowOf(Looper.getMainLooper())
        AdCallbackAdapter(Handler(Looper.getMainLooper())).d()
        assertFalse(looper.isIdle)
    }

    @Test
    fun dialogIsShownAtOnce() {
        val adapter = AdCallbackAdapter(Dialog(app))
        // The test never calls show: hc() is already true right after construction with a Dialog,
        // and it turns false once that dialog is dismissed through target.
        assertTrue(adapter.hc())
        (adapter.target as Dialog).dismiss()
        assertFalse(adapter.hc())
    }

    @Test
    fun installIsForbiddenOnlyBySettingOne() {
        // The shared config is replaced before each call; only 1 under this key yields true, and 2
        // yields false.
        AppConfigHolder.config = JSONObject().put("forbid_invalidte_download_file_install", 1)
        assertTrue(AdCallbackAdapter.getInstance().hc())
        AppConfigHolder.config = JSONObject().put("forbid_invalidte_download_file_install", 2)
        assertFalse(AdCallbackAdapter.getInstance().hc())
    }
}
