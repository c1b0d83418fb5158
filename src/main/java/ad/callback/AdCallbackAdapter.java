/*
 * Routes many unrelated callback and helper interfaces through one class whose behaviour depends
 * on the integer type set by the constructor and on what the Object field target holds. Each
 * constructor stores a different kind of target (a value from hc_2.hc, a list of handler
 * runnables, a Dialog, a CodedOutputStream, or any object with a caller-chosen type), and each
 * method casts target to the kind it expects, so calling a method on an instance built for another
 * kind throws ClassCastException. Ad listener methods turn ad events into SparseArray payloads for
 * the owning loader's callback, the write methods emit protobuf wire-format fields, and the rest
 * look up device ids, pick security providers, show dialogs or post runnables.
 */
package ad.callback;

import meltaDex.AdListenerAdapter;
import app.concurrent.DialogController;
import app.concurrent.DeviceParamsProvider;
import app.util.AppUtils;
import crypto.ProviderPolicy;
import devicemeta.DeviceMeta;
import download.DownloadCallbackHolder;
import engine.EngineRegistry;
import gdt.AppLogFormatter;
import gdt.BaseAdWrapper;
import gdt.GdtError;
import gdt.GdtUtils;
import gdt.HistoryManager;
import gdt.VideoAdAdapter;
import gdtloader.NativeAdListLoader;
import gdtloader.NativeAdLoader;
import gdtloader.RewardAdLoader;
import gdtloader.UnifiedAdLoader;
import handler.HandlerRunnable;
import identity.DeviceIdProvider;
import install.InstallPolicy;
import logging.AppLogger;
import logging.LogProvider;
import mediation.MediationNativeAd;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog;
import com.bytedance.sdk.openadsdk.api.plugin.hc_2;
import com.google.crypto.tink.shaded.protobuf.AbstractMessageLite;
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream;
import com.google.crypto.tink.shaded.protobuf.Internal;
import com.google.crypto.tink.shaded.protobuf.O0oou175O0oou977u175_2;
import com.google.crypto.tink.shaded.protobuf.Oooou19dOooou948u19d_2;
import com.google.crypto.tink.shaded.protobuf.o0000u1a0o0000ub4bu1a0_2;
import com.google.crypto.tink.shaded.protobuf.Schema;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.listeners.ADRewardListener;
import com.qq.e.comm.util.AdError;
import com.ss.android.socialbase.downloader.c.e;
import com.ss.android.socialbase.downloader.h.b;
import com.ss.android.socialbase.downloader.u.d;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

//单例类 广告回调适配类
public final class AdCallbackAdapter implements NativeADUnifiedListener, ADRewardListener, NativeADEventListener,
        NativeADMediaListener, DialogController, ProviderPolicy,
        DeviceIdProvider, InstallPolicy, e {

    /**
     * Created lazily by getInstance with type 0 and no target; volatile so the double-checked
     * locking there hands other threads a fully constructed object.
     */
    public static volatile AdCallbackAdapter instance;
    /**
     * Cast by each method to the class it needs; its real class depends on the constructor used,
     * and methods assume it matches.
     */
    public Object target;
    /**
     * Chooses the branch in switch-based methods: 0 from the no-argument constructor, 9 for the
     * handler list, 10 for the context lookup, 12 for protobuf output, 13 for the provider engine
     * and 17 for the dialog; other values, such as 1 and 4 in the ad listener switches, come from
     * the two-argument constructor.
     */
    public int type;

    /**
     * The caller must pass a target whose class matches what the methods reached under type n will
     * cast it to.
     */
    public AdCallbackAdapter(final Object target, final int n) {
        type = n;
        this.target = target;
    }

    /**
     * Uses type 13; getEngine casts target back to this parameter's class.
     */
    public AdCallbackAdapter(final o0000u1a0o0000ub4bu1a0_2 target) {
        this(target, 13);
    }

    /**
     * Checks instance both outside and inside the class lock, so only a caller that still sees
     * null under the lock creates it, and later calls skip locking.
     */
    public static AdCallbackAdapter getInstance() {
        if (instance == null) {
            synchronized (AdCallbackAdapter.class) {
                if (instance == null) {
                    instance = new AdCallbackAdapter();
                }
            }
        }
        return instance;
    }

    public AdCallbackAdapter(final Context context) {
        type = 10;
        // Stores whatever hc_2.hc returns for the context with arguments "npth" and 0;
        // getDeviceIdOrCached later casts target to SharedPreferences.
        target = hc_2.hc(context, "npth", 0);
    }

    public AdCallbackAdapter(final Handler handler) {
        type = 9;
        // Capacity 3 is only a starting size; under type 9, d() posts each HandlerRunnable in this
        // list to its own handler.
        final ArrayList runnables = new ArrayList(3);
        this.target = runnables;
        runnables.add(new HandlerRunnable(handler));
    }

    public AdCallbackAdapter(final Dialog target) {
        type = 17;
        // A null dialog leaves target null; otherwise d() runs at once and, because type 17 falls
        // into its default branch, shows the dialog.
        if (target != null) {
            this.target = target;
            this.d();
        }
    }

    public AdCallbackAdapter(final CodedOutputStream output) {
        type = 12;
        final Charset utf_8 = Internal.UTF_8;
        // Rejects null before storing, so the write methods can rely on having a stream.
        if (output == null) {
            throw new NullPointerException("output");
        }
        this.target = output;
        // Links the stream back to this adapter so writeGroup and writeMessage can hand
        // output.wrapper to Schema.writeTo, letting nested messages write through the same adapter
        // and stream.
        output.wrapper = this;
    }

    public AdCallbackAdapter() {
        type = 0;
        target = null;
    }

    // Tries the preferred security providers in order and returns the first engine that can be created.
    @Override
    public final Object getEngine(final String s) throws GeneralSecurityException {
        final String[] providerNames = {"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};
        final EngineRegistry factory = EngineRegistry.MAC;
        final ArrayList<Provider> list = new ArrayList<Provider>();
        // Providers not installed on the device are skipped, so the list holds zero to three
        // entries in preference order.
        for (int i = 0; i < 3; ++i) {
            final Provider provider = Security.getProvider(providerNames[i]);
            if (provider != null) {
                list.add(provider);
            }
        }
        // Only the first failure is kept as the cause; exceptions from later providers are
        // dropped.
        Exception cause = null;
        final Iterator<Provider> iterator = list.iterator();
        while (iterator.hasNext()) {
            try {
                return ((o0000u1a0o0000ub4bu1a0_2) target).oOoooĚoOoooюĚ(s, iterator.next());
            } catch (Exception ex) {
                if (cause == null) {
                    cause = ex;
                }
            }
        }
        // Reached when the list is empty or every provider threw; with an empty list the cause is
        // null.
        throw new GeneralSecurityException("No good Provider found.", cause);
    }

    @Override
    public final String a() {
        // Without the phone-state permission it returns null and never touches TelephonyManager.
        if (DeviceMeta.hasPhoneStatePermission((Context) target)) {
            final LogProvider logger = AppLogger.get();
            final List tags = DeviceMeta.logTags;
            final Object[] args = new Object[0];
            ((AppLogger) logger).log(0, tags, "[DeviceMeta&READ_PHONE_STATE] Try to get device id.", args);
            try {
                final TelephonyManager telephonyManager = (TelephonyManager) ((Context) this.target).getSystemService("phone");
                // A missing telephony service yields an empty string, whereas a thrown error or
                // missing permission yields null, so callers must handle both.
                if (telephonyManager == null) {
                    return "";
                }
                return telephonyManager.getDeviceId();
            } catch (Throwable t) {
                final LogProvider errorLogger = AppLogger.get();
                final List tags2 = DeviceMeta.logTags;
                final Object[] args2 = new Object[0];
                ((AppLogger) errorLogger).error(tags2, "Get device id failed", t, args2);
                return null;
            }
        }
        return null;
    }

    @Override
    public final void d(final b task, final d detail, final int code) {
        // Forwards the download event unchanged only when the holder has a callback; otherwise the
        // event is dropped.
        final DownloadCallbackHolder holder = (DownloadCallbackHolder) target;
        if (holder.callback != null) {
            holder.callback.d(task, detail, code);
        }
    }

    @Override
    public final boolean hc() {
        boolean b = false;
        // Type 0 answers from app config; any other type treats target as a Dialog and reports
        // whether it is showing, or false when it is null.
        switch (type) {
            default: {
                final Dialog dialog = (Dialog) target;
                if (dialog != null) {
                    return dialog.isShowing();
                }
                break;
            }

            case 0: {
                // True only when the value is exactly 1; a missing key defaults to 0 and so gives
                // false.
                return AppConfigHolder.getConfig().optInt("forbid_invalidte_download_file_install", 0) == 1;
            }
        }

        return b;
    }

    public final void writeBytes(final int n, final O0oou175O0oou977u175_2 bytes) {
        final CodedOutputStream output = (CodedOutputStream) target;
        // Wire type 2: the byte count goes out as a varint before the bytes so a reader knows
        // where the field ends.
        output.writeTag(n, 2);
        output.writeUInt32NoTag(bytes.size());
        bytes.writeTo(output);
    }

    public final void writeBool(final int n, final boolean b) {
        final CodedOutputStream output = (CodedOutputStream) target;
        output.writeTag(n, 0);
        // A bool is one varint byte after a wire-type-0 tag, 1 for true and 0 for false.
        output.write((byte)(b ? 1 : 0));
    }

    /**
     * Writes the raw 64 bits as a fixed field; raw conversion keeps the exact NaN bit pattern
     * instead of collapsing it.
     */
    public final void writeDouble(final int n, final double n2) {
        ((CodedOutputStream) target).writeFixed64(n, Double.doubleToRawLongBits(n2));
    }

    public final void writeInt32(final int n, final int n2) {
        final CodedOutputStream output = (CodedOutputStream) target;
        output.writeTag(n, 0);
        output.writeInt32NoTag(n2);
    }

    /**
     * Same approach as writeDouble with a 4-byte fixed field.
     */
    public final void writeFloat(final int n, final float n2) {
        ((CodedOutputStream) target).writeFixed32(n, Float.floatToRawIntBits(n2));
    }

    // A group is framed by a start-group tag (wire type 3) and an end-group tag (wire type 4).
    public final void writeGroup(final int n, final Schema schema, final Object o) {
        final CodedOutputStream output = (CodedOutputStream) target;
        final Oooou19dOooou948u19d_2 message = (Oooou19dOooou948u19d_2) o;
        output.writeTag(n, 3);
        // Nested fields go through output.wrapper, the adapter linked in the stream constructor;
        // no length prefix is written because the end tag closes the group.
        schema.writeTo(message, output.wrapper);
        output.writeTag(n, 4);
    }

    public final void writeFixed32(final int n, final int n2) {
        ((CodedOutputStream) target).writeFixed32(n, n2);
    }

    public final void writeFixed64(final int n, final long n2) {
        ((CodedOutputStream) target).writeFixed64(n, n2);
    }

    /**
     * Enums use the same tag and varint encoding as writeInt32.
     */
    public final void writeEnum(final int n, final int n2) {
        final CodedOutputStream output = (CodedOutputStream) target;
        output.writeTag(n, 0);
        output.writeInt32NoTag(n2);
    }

    /**
     * int64 and uint64 share one varint form, so the unsigned writer is reused; a negative value
     * takes the full ten varint bytes.
     */
    public final void writeInt64(final int n, final long n2) {
        ((CodedOutputStream) target).writeUInt64(n, n2);
    }

    // Length-delimited message: size prefix followed by the serialized message.
    public final void writeMessage(final int n, final Schema schema, final Object o) {
        final CodedOutputStream output = (CodedOutputStream) target;
        final Oooou19dOooou948u19d_2 message = (Oooou19dOooou948u19d_2) o;
        output.writeTag(n, 2);
        // The size prefix must equal the bytes schema.writeTo emits next, so it is computed with
        // the same schema.
        output.writeUInt32NoTag(((AbstractMessageLite) message).getSerializedSize(schema));
        schema.writeTo(message, output.wrapper);
    }

    /**
     * sfixed32 and fixed32 share the 4-byte encoding, so the value passes through unchanged.
     */
    public final void writeSFixed32(final int n, final int n2) {
        ((CodedOutputStream) target).writeFixed32(n, n2);
    }

    /**
     * sfixed64 and fixed64 share the 8-byte encoding, so the value passes through unchanged.
     */
    public final void writeSFixed64(final int n, final long n2) {
        ((CodedOutputStream) target).writeFixed64(n, n2);
    }

    // ZigZag-encodes the value before writing it as a varint.
    public final void writeSInt32(final int n, final int n2) {
        final CodedOutputStream output = (CodedOutputStream) target;
        output.writeTag(n, 0);
        // For -1, n2 >> 31 is -1 (all ones) and n2 << 1 is -2, whose XOR is 1; for 1 the result is
        // 2, so small negatives stay one byte.
        output.writeUInt32NoTag(n2 >> 31 ^ n2 << 1);
    }

    public final void writeUInt32(final int n, final int n2) {
        final CodedOutputStream output = (CodedOutputStream) target;
        output.writeTag(n, 0);
        // Passes the int bits unchanged, so a negative Java int is written as a large unsigned
        // value.
        output.writeUInt32NoTag(n2);
    }

    // ZigZag-encodes the value before writing it as a varint.
    public final void writeSInt64(final int n, final long n2) {
        ((CodedOutputStream) target).writeUInt64(n, n2 >> 63 ^ n2 << 1);
    }

    public final void writeUInt64(final int n, final long n2) {
        ((CodedOutputStream) target).writeUInt64(n, n2);
    }

    /**
     * Prefers the in-memory id from DeviceParamsProvider; an empty value or "0" both count as
     * unset, so it falls back to the stored device_id, which itself defaults to "0".
     */
    public final String getDeviceIdOrCached() {
        final String hc = DeviceParamsProvider.sDeviceId;
        if (!TextUtils.isEmpty(hc) && !"0".equals(hc)) {
            return hc;
        }
        return ((SharedPreferences) target).getString("device_id", "0");
    }

    @Override
    public final void onADClicked() {
        // Type 4 reports the click to a UnifiedAdLoader; every other type assumes target is a
        // MediationNativeAd.
        switch (type) {
            default: {
                ((MediationNativeAd) target).notifyOnClickAd();
                return;
            }

            case 4: {
                AppUtils.logDebug("onADClicked");
                ((UnifiedAdLoader) target).onClicked();
                return;
            }
        }
    }

    @Override
    public final void onADError(final AdError adError) {
    }

    @Override
    public final void onADExposed() {
        // Type 4 builds an event payload only when the loader has a callback; other types forward
        // the exposure to a MediationNativeAd.
        switch (type) {
            default: {
                ((MediationNativeAd) target).notifyOnShowAd();
                return;
            }

            case 4: {
                AppUtils.logDebug("onADExposed");
                final UnifiedAdLoader adLoader = (UnifiedAdLoader) target;
                if (adLoader.callback != null) {
                    final SparseArray<Object> sparseArray = new SparseArray<Object>();
                    // Passes 60009 with the same two negative keys used by the other payloads; the
                    // filled SparseArray then goes to the callback.
                    AppLogFormatter.fill(60009, sparseArray, -99999987, -99999985, Void.class);

                    adLoader.callback.apply(sparseArray);
                }
                return;
            }
        }
    }

    @Override
    public final void onADLoaded(final List list) {
        // Shared status value put under key -99999987 in both branches, with key -99999985 set to
        // null.
        Integer n = 60000;
        switch (type) {
            case 1: {
                AppUtils.logDebug("onADLoaded native list = " + list + " list.size = " + ((list != null) ? list.size() : 0));
                final NativeAdLoader nativeAdLoader = (NativeAdLoader) target;

                // A null or empty list reaches no callback here, and only the first ad of a longer
                // list is wrapped and sent under key 50005.
                if (nativeAdLoader.callback != null && list != null && list.size() > 0) {
                    final SparseArray<Object> sparseArray = new SparseArray<Object>();

                    sparseArray.put(-99999987, n);
                    sparseArray.put(-99999985, null);

                    final NativeUnifiedADData data = (NativeUnifiedADData) list.get(0);
                    final HistoryManager adValues = new HistoryManager();
                    adValues.destroyed = false;
                    // The listener receives the wrapper itself with mode 1, while list items below
                    // use mode 2.
                    adValues.listener = new AdListenerAdapter(adValues, 1);
                    adValues.adData = data;

                    sparseArray.put(50005, adValues);
                    nativeAdLoader.callback.apply(sparseArray);
                }

                break;
            }

            default: {
                AppUtils.logDebug("onADLoaded native list = " + list + " list.size = " + ((list != null) ? list.size() : 0));
                final NativeAdListLoader listLoader = (NativeAdListLoader) target;
                // Unlike type 1, an empty list still reaches the callback, as an empty item list
                // under key 50015.
                if (listLoader.callback != null && list != null) {
                    final SparseArray<Object> sparseArray2 = new SparseArray<Object>();

                    sparseArray2.put(-99999987, n);
                    sparseArray2.put(-99999985, null);

                    final int size = list.size();
                    final ArrayList items = new ArrayList(size);
                    // Each raw ad gets its own VideoAdAdapter in list order; every element must be
                    // a NativeUnifiedADData or the cast in the loop fails.
                    for (final NativeUnifiedADData data2 : (List<NativeUnifiedADData>) list) {
                        final VideoAdAdapter listItem = new VideoAdAdapter();
                        listItem.destroyed = false;
                        listItem.listener = new AdListenerAdapter(listItem, 2);
                        listItem.adData = data2;
                        items.add(listItem);
                    }

                    sparseArray2.put(50015, items);
                    listLoader.callback.apply(sparseArray2);
                }

                break;
            }
        }
    }

    @Override
    public final void onADStatusChanged() {
    }

    @Override
    public final void onNoAD(final AdError adError) {
        // Type 1 leaves failure reporting to NativeAdLoader.notifyLoadFailed; other types build
        // the payload here with status 60001 and the SDK error wrapped in GdtError under key
        // 50006.
        switch (type) {
            default: {
                AppUtils.logDebug("onNoAD adError = " + adError);
                final NativeAdListLoader listLoader = (NativeAdListLoader) target;
                if (listLoader.callback != null) {
                    final SparseArray<Object> sparseArray = new SparseArray<Object>();

                    sparseArray.put(-99999987, 60001);
                    sparseArray.put(-99999985, null);
                    sparseArray.put(50006, new GdtError(adError));

                    listLoader.callback.apply(sparseArray);
                }
                return;
            }

            case 1: {
                AppUtils.logDebug("onNoAD adError = " + adError);
                NativeAdLoader.notifyLoadFailed((NativeAdLoader) target, adError);
                return;
            }

        }
    }

    @Override
    public final void onReward(final Map map) {
        // Logs the reward, then sends the raw map to the loader's callback under key 50010, with
        // 60007 filled in the same way as the exposure event.
        GdtUtils.logWithMap("onReward map = ", map);
        final RewardAdLoader rewardAdLoader = (RewardAdLoader) target;
        if (rewardAdLoader.callback != null) {
            final SparseArray<Object> sparseArray = new SparseArray<Object>();

            AppLogFormatter.fill(60007, sparseArray, -99999987, -99999985, Void.class);
            sparseArray.put(50010, map);

            rewardAdLoader.callback.apply(sparseArray);
        }
    }

    @Override
    public final void onVideoClicked() {
        // Video callbacks only log against the wrapper's tag; completion, error, pause and resume
        // do nothing.
        MediationApiLog.i(((BaseAdWrapper) target).tag, "onVideoClicked");
    }

    @Override
    public final void onVideoCompleted() {
    }

    @Override
    public final void onVideoError(final AdError adError) {
    }

    @Override
    public final void onVideoInit() {
        MediationApiLog.i(((BaseAdWrapper) target).tag, "onVideoInit: ");
    }

    @Override
    public final void onVideoLoaded(final int n) {
        MediationApiLog.i(((BaseAdWrapper) target).tag, "onVideoLoaded: ");
    }

    @Override
    public final void onVideoLoading() {
        MediationApiLog.i(((BaseAdWrapper) target).tag, "onVideoLoading: ");
    }

    @Override
    public final void onVideoPause() {
    }

    @Override
    public final void onVideoReady() {
        MediationApiLog.i(((BaseAdWrapper) target).tag, "onVideoReady");
    }

    @Override
    public final void onVideoResume() {
    }

    @Override
    public final void onVideoStart() {
        MediationApiLog.i(((BaseAdWrapper) target).tag, "onVideoStart");
    }

    @Override
    public final void onVideoStop() {
        MediationApiLog.i(((BaseAdWrapper) target).tag, "onVideoStop");
    }

    @Override
    public final void d() {
        // Type 9 posts each queued runnable to its own handler; any other type shows target as a
        // Dialog when it is non-null.
        switch (type) {
            default: {
                final Dialog dialog = (Dialog) target;
                if (dialog != null) {
                    dialog.show();
                }
                break;
            }

            case 9: {
                ((List) target).size();
                final Context context = AppConfigHolder.context;
                final List<HandlerRunnable> list = (List<HandlerRunnable>) target;
                for (final HandlerRunnable runnable : list) {
                    // A failing post is swallowed so one bad handler does not stop the remaining
                    // runnables from being posted.
                    try {
                        runnable.handler.post(runnable);
                    } catch (Throwable t) {}
                }
                break;
            }
        }

    }
}
