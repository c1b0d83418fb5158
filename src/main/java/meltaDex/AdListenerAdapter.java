/*
 * Routes callbacks from several ad SDK listener interfaces, a download-notification interface, a
 * remote device-ID service and dialog helpers through one object. What that object does depends on
 * mType and on whatever mTarget holds. Each method casts mTarget to the type it needs, so an
 * instance works only for the callbacks that match the target it was built with. A mismatched
 * target fails with ClassCastException. Ad events go to the target's callback as a SparseArray,
 * with any SDK error wrapped in GdtError. The int constructor builds its own target, and
 * getInstance shares one instance built that way.
 */
package meltaDex;

import gdt.AppLogFormatter;
import gdt.GdtError;
import gdt.HistoryManager;
import gdt.JsonMerger;
import gdt.NativeAdItem;
import gdt.NativeAdLoader;
import gdt.VideoAdAdapter;

import mediation.InterstitialAdHolder;
import mediation.MediationNativeAd;

import dialog.DialogController;

import app.concurrent.RemoteDeviceService;

import coolpad.DeviceIdManager;
import coolpad.DeviceIdManagerProxy;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog;
import com.bytedance.sdk.component.utils.mq;
import com.google.crypto.tink.internal.O0OOou168O0OOoua9au168_2;
import com.google.crypto.tink.internal.AdDownloadUtils;
import com.google.crypto.tink.shaded.protobuf.O0oou175O0oou977u175_2;
import com.google.crypto.tink.shaded.protobuf.OoO0ou18bOoO0ou1efu18b_2;
import com.google.crypto.tink.shaded.protobuf.Oooou19dOooou948u19d_2;
import com.google.crypto.tink.shaded.protobuf.o00Ou1a6o00Ou954u1a6;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;
import com.ss.android.socialbase.appdownloader.DownloadHandlerService;
import com.ss.android.socialbase.downloader.c.ba;
import com.ss.android.socialbase.downloader.c.s;
import com.ss.android.socialbase.downloader.downloader.h;
import com.ss.android.socialbase.downloader.h.b;
import com.ss.android.socialbase.downloader.notification.hc;
import com.ss.android.socialbase.downloader.uo.d;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

import access.KeyAccessToken;

import continuation.CountAdShowContinuation;

import keyproto.BehaviorApi;
import keyproto.DefaultKeyProto;
import keyproto.KeyProtoEight;
import keyproto.KeyProtoEleven;
import keyproto.KeyProtoFour;
import keyproto.KeyProtoNine;
import keyproto.KeyProtoOne;
import keyproto.KeyProtoSeven;
import keyproto.KeyProtoSix;
import keyproto.KeyProtoTen;
import keyproto.KeyProtoThree;
import keyproto.KeyProtoTwelve;
import keyproto.KeyProtoTwo;
import keyproto.KeyProtoZero;

import event.EventReporter;

import applink.AppLinkHelper;

import app.core.ValueProvider;
import app.core.AppConstants;

import bytes.SecretBytes;

import store.AdPriceStore;

import model.NativeDownloadModel;

import app.download.core.DownloadManagerHolder;
import app.download.core.LaunchOutcome;

import tracker.ClickTracker;

import ad.callback.AppConfigHolder;

import app.util.AppUtils;

import downloadcore.DownloadComponents;

import downloadaction.DownloadActionHandler;

import options.PriorityOption;

import app.log.LogRecord;

import org.json.JSONObject;

/**
 * Each instance serves one role. mTarget is cast without any type check, and methods that serve
 * several roles branch on mType.
 */
public final class AdListenerAdapter implements NativeADMediaListener, UnifiedInterstitialADListener,
        NativeExpressMediaListener, NativeADEventListener, UnifiedInterstitialMediaListener, RemoteDeviceService,
        ba, ValueProvider, DialogController {
    public static AdListenerAdapter sInstance;
    /**
     * Volatile so that a thread taking the unlocked read in getInstance sees a fully constructed
     * instance published by another thread.
     */
    public static volatile AdListenerAdapter sSingleton;
    /**
     * Fixed at construction. The int constructor uses it to pick which target to build, and size,
     * isShowing, onADClicked and the video callbacks branch on it.
     */
    public final int mType;
    /**
     * Raw target that methods cast as needed. It stays null when the int constructor fails to open
     * the database or the builder constructor receives null.
     */
    public Object mTarget;

    /**
     * Stores an already-built target with its type and validates nothing. The caller must pair the
     * type with a target of the class the intended callbacks cast to.
     */
    public AdListenerAdapter(Object target, int type) {
        this.mType = type;
        this.mTarget = target;
    }

    /**
     * Gives a type-11 instance whose target is the SecretBytes made from bArr, which size then
     * reads through its non-10 branch. A null accessToken throws NullPointerException before
     * SecretBytes.copyFrom is reached.
     */
    public static AdListenerAdapter fromBytes(byte[] bArr, KeyAccessToken accessToken) {
        if (accessToken != null) {
            return new AdListenerAdapter(SecretBytes.copyFrom(bArr), 11);
        }
        throw new NullPointerException("SecretKeyAccess required");
    }

    /**
     * Lazily creates one shared type-0 instance, which the int constructor turns into a writable
     * click_event database. The second null check inside the lock stops two threads that both saw
     * null from each creating an instance.
     */
    public static AdListenerAdapter getInstance() {
        if (sSingleton == null) {
            synchronized (AdListenerAdapter.class) {
                if (sSingleton == null) {
                    sSingleton = new AdListenerAdapter(0);
                }
            }
        }
        return sSingleton;
    }

    /**
     * Needs mTarget to be an O0OOou168O0OOoua9au168_2 that is also a CountAdShowContinuation,
     * because its keyType picks the parser. keyType 0 to 12 each map to a parser, and any other
     * value falls to DefaultKeyProto. The parsed key goes to two methods of the target in turn,
     * and the second one's result is returned. A parse failure throws before the target is called.
     */
    public final Oooou19dOooou948u19d_2 handleKeyset(O0oou175O0oou977u175_2 serialized) throws o00Ou1a6o00Ou954u1a6, GeneralSecurityException {
        Oooou19dOooou948u19d_2 key;
        // The double cast requires the target to be both types at once. For example, keyType 5
        // parses with BehaviorApi, and keyType 13 or -1 parses with DefaultKeyProto.
        switch (((CountAdShowContinuation) ((O0OOou168O0OOoua9au168_2) this.mTarget)).keyType) {
            case 0:
                key = KeyProtoZero.parseFrom(serialized, OoO0ou18bOoO0ou1efu18b_2.oOooOęoOooOၑę());
                break;
            case 1:
                key = KeyProtoOne.parseFrom(serialized, OoO0ou18bOoO0ou1efu18b_2.oOooOęoOooOၑę());
                break;
            case 2:
                key = KeyProtoTwo.parseFrom(serialized, OoO0ou18bOoO0ou1efu18b_2.oOooOęoOooOၑę());
                break;
            case 3:
                key = KeyProtoThree.parseFrom(serialized, OoO0ou18bOoO0ou1efu18b_2.oOooOęoOooOၑę());
                break;
            case 4:
                key = KeyProtoFour.parseFrom(serialized, OoO0ou18bOoO0ou1efu18b_2.oOooOęoOooOၑę());
                break;
            case 5:
                key = BehaviorApi.parseFrom(serialized, OoO0ou18bOoO0ou1efu18b_2.oOooOęoOooOၑę());
                break;
            case 6:
                key = KeyProtoSix.parseFrom(serialized, OoO0ou18bOoO0ou1efu18b_2.oOooOęoOooOၑę());
                break;
            case 7:
                key = KeyProtoSeven.parseFrom(serialized, OoO0ou18bOoO0ou1efu18b_2.oOooOęoOooOၑę());
                break;
            case 8:
                key = KeyProtoEight.parseFrom(serialized, OoO0ou18bOoO0ou1efu18b_2.oOooOęoOooOၑę());
                break;
            case 9:
                key = KeyProtoNine.parseFrom(serialized, OoO0ou18bOoO0ou1efu18b_2.oOooOęoOooOၑę());
                break;
            case 10:
                key = KeyProtoTen.parseFrom(serialized, OoO0ou18bOoO0ou1efu18b_2.oOooOęoOooOၑę());
                break;
            case 11:
                key = KeyProtoEleven.parseFrom(serialized, OoO0ou18bOoO0ou1efu18b_2.oOooOęoOooOၑę());
                break;
            case 12:
                key = KeyProtoTwelve.parseFrom(serialized, OoO0ou18bOoO0ou1efu18b_2.oOooOęoOooOၑę());
                break;
            default:
                key = DefaultKeyProto.parseFrom(serialized, OoO0ou18bOoO0ou1efu18b_2.oOooOęoOooOၑę());
                break;
        }
        ((O0OOou168O0OOoua9au168_2) this.mTarget).oOoooĚoOoooюĚ(key);
        return ((O0OOou168O0OOoua9au168_2) this.mTarget).oOooOęoOooOၑę(key);
    }

    /**
     * Takes the manager produced by wrapBinder and sends this app's package name to the remote
     * side, returning the string it replies with. A null manager returns null without any
     * transaction. Needs mTarget to be an AdPriceStore whose context field holds a Context.
     */
    @Override
    public final Object invoke(Object obj) throws RemoteException {
        DeviceIdManager manager = (DeviceIdManager) obj;
        if (manager == null) {
            return null;
        }
        String packageName = ((Context) ((AdPriceStore) this.mTarget).context).getPackageName();
        DeviceIdManagerProxy proxy = (DeviceIdManagerProxy) manager;
        // Both parcels come from the pool and are recycled in finally, including when transact or
        // readException throws.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The token written here is the same descriptor string that wrapBinder passes to
            // queryLocalInterface.
            data.writeInterfaceToken("com.coolpad.deviceidsupport.IDeviceIdManager");
            data.writeString(packageName);
            // With flags 0 the call blocks until the reply arrives. readException rethrows any
            // exception the remote side wrote, before the reply string is read.
            proxy.remote.transact(2, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final int size() {
        if (this.mType != 10) {
            return ((SecretBytes) this.mTarget).data.length;
        }
        return ((O0oou175O0oou977u175_2) this.mTarget).size();
    }

    /**
     * Returns false for null info and true in every other case. When DownloadManagerHolder finds a
     * NativeDownloadModel for info, it reports an applink_click event, tries the model's openUrl,
     * and falls back to the package name. When no model is found, info.us() is passed to
     * AppUtils.launchApp instead.
     */
    @Override
    public final boolean b(b info) {
        if (info == null) {
            return false;
        }
        NativeDownloadModel model = DownloadManagerHolder.INSTANCE.findModel(info);
        if (model != null) {
            String openUrl = model.openUrl;
            // One JSON object is built here and shared by the applink_click report and every
            // tracker call that follows. Later trackers therefore see the applink_source field
            // added below.
            JSONObject json = new JSONObject();
            AdDownloadUtils.putOpenUrl(json, model);
            AppLinkHelper.putSafely(json, "applink_source", "notify_click_by_sdk");
            EventReporter.report(null, "applink_click", json, model);
            LaunchOutcome result = AppLinkHelper.openByUrl(model, openUrl);
            // Only an outcome of type 2 triggers the package attempt. The URL outcome is tracked
            // only when openUrl is non-empty, and result is then replaced by the package outcome.
            if (result.getType() == 2) {
                if (!TextUtils.isEmpty(openUrl)) {
                    ClickTracker.trackUrlOutcome("notify_by_url", result, json, model);
                }
                result = AppLinkHelper.openByPackage(AppConfigHolder.getContext(), model.packageName, model);
            }
            // Outcome 1 goes to trackUrlOpened, 3 to trackPackageOpened, 4 to trackPackageOutcome,
            // and any other value only logs a message. For example, a URL attempt giving 2
            // followed by a package attempt giving 3 ends in trackPackageOpened.
            int type = result.getType();
            if (type != 1) {
                if (type != 3) {
                    if (type != 4) {
                        AppConstants.DEFAULT_BUFFER.logMessage("AppLinkClickNotification default");
                    } else {
                        ClickTracker.trackPackageOutcome("notify_by_package", result, json, model);
                    }
                } else {
                    ClickTracker.trackPackageOpened("notify_by_package", json, model);
                }
            } else {
                ClickTracker.trackUrlOpened("notify_by_url", json, model);
            }
        } else {
            AppUtils.launchApp(AppConfigHolder.getContext(), info.us());
        }
        // Runs after either branch, so info.h() is passed to hc.d().an whether or not a model was
        // found.
        hc.d().an(info.h());
        return true;
    }

    @Override
    public final boolean hc(b info) {
        return false;
    }

    @Override
    public final void showDialog() {
        AlertDialog dialog = (AlertDialog) this.mTarget;
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public final boolean d(b info) {
        d settings = d.d(info.h());
        if (settings.hc("notification_opt_2") == 1) {
            if (info.w() == -2) {
                DownloadActionHandler actionHandler = DownloadComponents.getInstance().actionHandler;
                s listener = h.hc(AppConfigHolder.getContext()).tt(info.h());
                DownloadHandlerService.oOooOęoOooOၑę(AppConfigHolder.getContext(), info, actionHandler, listener);
            }
            return true;
        }
        JSONObject globalSettings = AppConfigHolder.config;
        return settings.d("disable_delete_dialog", 0) == 1;
    }

    @Override
    public final Object wrapBinder(IBinder binder) {
        DeviceIdManager manager;
        if (binder == null) {
            manager = null;
        } else {
            IInterface local = binder.queryLocalInterface("com.coolpad.deviceidsupport.IDeviceIdManager");
            // The descriptor must match the one invoke writes as its interface token.
            if (local != null && local instanceof DeviceIdManager) {
                manager = (DeviceIdManager) local;
            } else {
                DeviceIdManagerProxy proxy = new DeviceIdManagerProxy();
                proxy.remote = binder;
                manager = proxy;
            }
        }
        return manager;
    }

    /**
     * Needs mTarget to be the database from the int constructor. Returns true only when
     * click_event has a row for adId, with the req_id read from the extra JSON, newer than the
     * cutoff. A null or closed database, an adId of zero or less, empty extra or a missing req_id
     * each give false without a query. Any exception, bad JSON included, is passed to mq.d and
     * gives false.
     */
    public final boolean hasClickRecord(long adId, String extra) {
        SQLiteDatabase database = (SQLiteDatabase) this.mTarget;
        Cursor cursor = null;
        if (database == null || !database.isOpen() || adId <= 0 || TextUtils.isEmpty(extra)) {
            return false;
        }
        try {
            String reqId = new JSONObject(extra).optString("req_id");
            if (TextUtils.isEmpty(reqId)) {
                return false;
            }
            // only clicks from the last 14 days count
            String[] args = {String.valueOf(System.currentTimeMillis() - 1209600000L), String.valueOf(adId), reqId};
            // For example, at a current time of 2,000,000,000,000 ms the time bound is
            // 1,998,790,400,000. The three arguments bind in order to time, ad_id and req_id.
            cursor = ((SQLiteDatabase) this.mTarget).query("click_event", ClickEventDbHelper.COLUMNS, "time > ? AND ad_id = ? AND req_id = ?", args, null, null, null, null);
            // Only the row count is read, and the cursor is closed in finally on every path after
            // the query.
            return cursor.getCount() > 0;
        } catch (Exception e) {
            mq.d(e);
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public final boolean isShowing() {
        if (this.mType != 0) {
            Dialog dialog = (AlertDialog) this.mTarget;
            if (dialog != null) {
                return dialog.isShowing();
            }
            return false;
        } else if (d.b().d("click_event_switch", 0) == 1) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onADClicked() {
        switch (this.mType) {
            case 3:
                AppUtils.logDebug("onADClicked");
                NativeAdItem adItem = ((NativeAdLoader) this.mTarget).adItem;
                if (!(adItem == null || adItem.callback == null)) {
                    SparseArray sparseArray = new SparseArray();
                    // onADClosed and onADExposure make the same fill call, with 60006 and 60009 as
                    // the first argument.
                    AppLogFormatter.fill(60004, sparseArray, -99999987, -99999985, Void.class);
                    adItem.callback.apply(sparseArray);
                    return;
                }
                return;
            default:
                ((MediationNativeAd) this.mTarget).notifyOnClickAd();
                return;
        }
    }

    @Override
    public final void onADClosed() {
        AppUtils.logDebug("onADClose");
        NativeAdItem adItem = ((NativeAdLoader) this.mTarget).adItem;
        if (adItem != null) {
            if (adItem.callback != null) {
                SparseArray sparseArray = new SparseArray();
                AppLogFormatter.fill(60006, sparseArray, -99999987, -99999985, Void.class);
                adItem.callback.apply(sparseArray);
            }
        }
    }

    @Override
    public final void onADError(AdError adError) {
    }

    @Override
    public final void onADExposed() {
        ((MediationNativeAd) this.mTarget).notifyOnShowAd();
    }

    @Override
    public final void onADExposure() {
        AppUtils.logDebug("onADExposure");
        NativeAdItem adItem = ((NativeAdLoader) this.mTarget).adItem;
        if (adItem != null) {
            if (adItem.callback != null) {
                SparseArray sparseArray = new SparseArray();
                AppLogFormatter.fill(60009, sparseArray, -99999987, -99999985, Void.class);
                adItem.callback.apply(sparseArray);
            }
        }
    }

    @Override
    public final void onADLeftApplication() {
    }

    @Override
    public final void onADOpened() {
    }

    @Override
    public final void onADReceive() {
        AppUtils.logDebug("adn onADReceive");
        NativeAdLoader loader = (NativeAdLoader) this.mTarget;
        if (loader.callback != null) {
            loader.prepareAd();
            SparseArray sparseArray = new SparseArray();
            sparseArray.put(-99999987, 60008);
            // Key -99999985 is set explicitly to null here and in onNoAD, while the HistoryManager
            // and VideoAdAdapter paths put Void.class under it.
            sparseArray.put(-99999985, null);
            sparseArray.put(50005, loader.adItem);
            loader.callback.apply(sparseArray);
        }
    }

    @Override
    public final void onADStatusChanged() {
    }

    @Override
    public final void onNoAD(AdError adError) {
        AppUtils.logDebug("adnOnError adError = " + adError);
        NativeAdLoader loader = (NativeAdLoader) this.mTarget;
        if (loader.callback != null) {
            SparseArray sparseArray = new SparseArray();
            sparseArray.put(-99999987, 60001);
            sparseArray.put(-99999985, null);
            sparseArray.put(50006, new GdtError(adError));
            loader.callback.apply(sparseArray);
        }
    }

    @Override
    public final void onRenderFail() {
    }

    @Override
    public final void onRenderSuccess() {
    }

    @Override
    public final void onVideoCached() {
        AppUtils.logDebug("adn onVideoCached");
        NativeAdLoader loader = (NativeAdLoader) this.mTarget;
        if (loader.callback != null) {
            loader.prepareAd();
            SparseArray sparseArray = new SparseArray();
            sparseArray.put(-99999987, 60003);
            sparseArray.put(-99999985, null);
            sparseArray.put(50005, loader.adItem);
            loader.callback.apply(sparseArray);
        }
    }

    @Override
    public final void onVideoClicked() {
        switch (this.mType) {
            case 1:
                AppUtils.logDebug("onVideoCompleted");
                ((HistoryManager) this.mTarget).handleClick();
                return;
            default:
                AppUtils.logDebug("onVideoCompleted");
                ((VideoAdAdapter) this.mTarget).handleClick();
                return;
        }
    }

    @Override
    public final void onVideoCompleted() {
        switch (this.mType) {
            case 1:
                AppUtils.logDebug("onVideoCompleted");
                HistoryManager historyManager = (HistoryManager) this.mTarget;
                if (historyManager.callback != null) {
                    SparseArray sparseArray = new SparseArray();
                    sparseArray.put(-99999987, 60005);
                    sparseArray.put(-99999985, Void.class);
                    historyManager.callback.apply(sparseArray);
                    return;
                }
                return;
            default:
                AppUtils.logDebug("onVideoCompleted");
                VideoAdAdapter videoAdAdapter = (VideoAdAdapter) this.mTarget;
                if (videoAdAdapter.callback != null) {
                    SparseArray sparseArray2 = new SparseArray();
                    sparseArray2.put(-99999987, 60005);
                    sparseArray2.put(-99999985, Void.class);
                    videoAdAdapter.callback.apply(sparseArray2);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
        AppUtils.logDebug("onVideoError nativeExpressADView = " + nativeExpressADView + " adError = " + adError);
        JsonMerger jsonMerger = (JsonMerger) this.mTarget;
        if (jsonMerger.callback != null) {
            SparseArray sparseArray = new SparseArray();
            sparseArray.put(-99999987, 60010);
            sparseArray.put(-99999985, Void.class);
            sparseArray.put(50006, new GdtError(adError));
            jsonMerger.callback.apply(sparseArray);
        }
    }

    @Override
    public final void onVideoInit() {
    }

    @Override
    public final void onVideoLoaded(int i) {
    }

    @Override
    public final void onVideoLoading() {
    }

    @Override
    public final void onVideoPageClose() {
    }

    @Override
    public final void onVideoPageOpen() {
    }

    @Override
    public final void onVideoPause() {
        switch (this.mType) {
            case 1:
                AppUtils.logDebug("onVideoPause");
                HistoryManager historyManager = (HistoryManager) this.mTarget;
                if (historyManager.callback != null) {
                    SparseArray sparseArray = new SparseArray();
                    sparseArray.put(-99999987, 60019);
                    sparseArray.put(-99999985, Void.class);
                    historyManager.callback.apply(sparseArray);
                    return;
                }
                return;
            case 2:
                AppUtils.logDebug("onVideoPause");
                VideoAdAdapter videoAdAdapter = (VideoAdAdapter) this.mTarget;
                if (videoAdAdapter.callback != null) {
                    SparseArray sparseArray2 = new SparseArray();
                    sparseArray2.put(-99999987, 60019);
                    sparseArray2.put(-99999985, Void.class);
                    videoAdAdapter.callback.apply(sparseArray2);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onVideoReady() {
    }

    @Override
    public final void onVideoResume() {
        switch (this.mType) {
            case 1:
                AppUtils.logDebug("onVideoResume");
                HistoryManager historyManager = (HistoryManager) this.mTarget;
                if (historyManager.callback != null) {
                    SparseArray sparseArray = new SparseArray();
                    sparseArray.put(-99999987, 60020);
                    sparseArray.put(-99999985, Void.class);
                    historyManager.callback.apply(sparseArray);
                    return;
                }
                return;
            default:
                AppUtils.logDebug("onVideoResume");
                VideoAdAdapter videoAdAdapter = (VideoAdAdapter) this.mTarget;
                if (videoAdAdapter.callback != null) {
                    SparseArray sparseArray2 = new SparseArray();
                    sparseArray2.put(-99999987, 60020);
                    sparseArray2.put(-99999985, Void.class);
                    videoAdAdapter.callback.apply(sparseArray2);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onVideoStart() {
        switch (this.mType) {
            case 1:
                AppUtils.logDebug("onVideoStart");
                HistoryManager historyManager = (HistoryManager) this.mTarget;
                if (historyManager.callback != null) {
                    SparseArray sparseArray = new SparseArray();
                    sparseArray.put(-99999987, 60018);
                    sparseArray.put(-99999985, Void.class);
                    historyManager.callback.apply(sparseArray);
                    return;
                }
                return;
            case 2:
                AppUtils.logDebug("onVideoStart");
                VideoAdAdapter videoAdAdapter = (VideoAdAdapter) this.mTarget;
                if (videoAdAdapter.callback != null) {
                    SparseArray sparseArray2 = new SparseArray();
                    sparseArray2.put(-99999987, 60018);
                    sparseArray2.put(-99999985, Void.class);
                    videoAdAdapter.callback.apply(sparseArray2);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onVideoStop() {
    }

    /**
     * Builds a type-16 instance whose target is the dialog returned by builder.show(), so the
     * dialog is already shown when construction returns. A null builder leaves mTarget null, which
     * showDialog and isShowing both accept.
     */
    public AdListenerAdapter(AlertDialog.Builder builder) {
        this.mType = 16;
        if (builder != null) {
            this.mTarget = builder.show();
        }
    }

    @Override
    public final void onVideoError(AdError adError) {
        switch (this.mType) {
            case 1:
                AppUtils.logDebug("onVideoError adError = " + adError);
                HistoryManager historyManager = (HistoryManager) this.mTarget;
                if (historyManager.callback != null) {
                    SparseArray sparseArray = new SparseArray();
                    sparseArray.put(-99999987, 60010);
                    sparseArray.put(-99999985, Void.class);
                    sparseArray.put(50006, new GdtError(adError));
                    historyManager.callback.apply(sparseArray);
                    return;
                }
                return;
            case 2:
                AppUtils.logDebug("onVideoError adError = " + adError);
                VideoAdAdapter videoAdAdapter = (VideoAdAdapter) this.mTarget;
                if (videoAdAdapter.callback != null) {
                    SparseArray sparseArray2 = new SparseArray();
                    sparseArray2.put(-99999987, 60010);
                    sparseArray2.put(-99999985, Void.class);
                    sparseArray2.put(50006, new GdtError(adError));
                    videoAdAdapter.callback.apply(sparseArray2);
                    return;
                }
                return;
            default:
                MediationApiLog.i("TMe", "GdtFullVideoLoader onVideoError");
                if (((InterstitialAdHolder) this.mTarget).mGMAd != null && adError != null) {
                    SparseArray sparseArray3 = new SparseArray();
                    AppLogFormatter.fill(1021, sparseArray3, -99999987, -99999985, Void.class);
                    sparseArray3.put(8015, adError.getErrorMsg());
                    sparseArray3.put(8014, adError.getErrorCode());
                    ((InterstitialAdHolder) this.mTarget).mGMAd.apply(sparseArray3);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onVideoReady(long j) {
    }

    /**
     * Type 7 gives a LogRecord with level 1, value 0 and the current time. Type 13 gives a list of
     * PriorityOption 2, 1, 0 in that order. Any other type opens a writable click_event database
     * with version 1.
     */
    public AdListenerAdapter(int type) {
        this.mType = type;
        if (type != 7) {
            if (type != 13) {
                ClickEventDbHelper helper = new ClickEventDbHelper(AppConfigHolder.getContext(), "click_event", null, 1);
                // Anything getWritableDatabase throws is caught as Throwable and logged, so
                // construction never fails. mTarget then stays null, which hasClickRecord reports
                // as false.
                try {
                    this.mTarget = helper.getWritableDatabase();
                    return;
                } catch (Throwable t) {
                    AppConstants.DEFAULT_BUFFER.logError(t, "ClickEventHelper");
                    return;
                }
            } else {
                List<PriorityOption> options = new ArrayList<>();
                // The list is assigned before it is filled, so mTarget holds the same list the
                // three options are added to.
                this.mTarget = options;
                options.add(new PriorityOption(2));
                options.add(new PriorityOption(1));
                options.add(new PriorityOption(0));
                return;
            }
        } else {
            LogRecord initialState = new LogRecord();
            initialState.level = 1;
            initialState.value = 0;
            initialState.timestamp = System.currentTimeMillis();
            this.mTarget = initialState;
            long currentTimeMillis = System.currentTimeMillis();
            LogRecord counterState = (LogRecord) this.mTarget;
            counterState.timestamp = currentTimeMillis;
            return;
        }
    }

    @Override
    public final void onVideoInit(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public final void onVideoLoading(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public final void onVideoPageClose(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public final void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public final void onVideoPause(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public final void onVideoReady(NativeExpressADView nativeExpressADView, long j) {
    }

    @Override
    public final void onVideoStart(NativeExpressADView nativeExpressADView) {
    }

    /**
     * Runs mTarget as a Runnable on the caller's thread and returns null, so the target must be a
     * Runnable.
     */
    @Override
    public final Object provide() {
        ((Runnable) this.mTarget).run();
        return null;
    }

    @Override
    public final void onVideoCached(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public final void onVideoComplete(NativeExpressADView nativeExpressADView) {
        AppUtils.logDebug("onVideoComplete nativeExpressADView = " + nativeExpressADView);
        JsonMerger jsonMerger = (JsonMerger) this.mTarget;
        if (jsonMerger.callback != null) {
            SparseArray sparseArray = new SparseArray();
            AppLogFormatter.fill(60005, sparseArray, -99999987, -99999985, Void.class);
            jsonMerger.callback.apply(sparseArray);
        }
    }

    @Override
    public final void onVideoComplete() {
        MediationApiLog.i("TMe", "GdtFullVideoLoader onVideoComplete");
        if (((InterstitialAdHolder) this.mTarget).mGMAd != null) {
            SparseArray sparseArray = new SparseArray();
            AppLogFormatter.fill(1026, sparseArray, -99999987, -99999985, Void.class);
            ((InterstitialAdHolder) this.mTarget).mGMAd.apply(sparseArray);
        }
    }
}
