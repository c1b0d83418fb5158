/*
 * Adapts many ad-network, dialog, permission, identifier and download callbacks onto one object
 * whose behaviour is set by two fields: `target`, the role object the callbacks act on, and
 * `type`, which picks the constructor's setup and the branch taken in the switch-based methods.
 * Each ad listener method casts `target` to the holder it expects and checks that the callback is
 * present. It then forwards a SparseArray message keyed by -99999987 and -99999985, plus event
 * data such as an entry under 50005 or a GdtError under 50006. An instance therefore works only
 * with the listener methods that match the object it was built with. Static helpers at the end
 * start a download, open an app-detail screen and decide whether an app dialog is shown, reading
 * shared state from AppConfigHolder and the download registries.
 */
package alsator;

import gdt.AdEntry;
import gdt.AppLogFormatter;
import gdt.GdtError;
import gdt.AdSlotHolder;
import gdt.BannerAdEntry;
import gdt.BannerAdSlot;
import gdt.GdtUtils;
import gdt.VideoAdSlot;
import gdt.VideoSlot;

import mediation.GmAdHolder;
import mediation.GmAdSlotHolder;

import app.concurrent.DeviceUtils;
import common.DialogListeners;
import app.concurrent.IdSupplierTask;
import core.OaidResult;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Process;
import android.text.TextUtils;
import android.util.SparseArray;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.ss.android.downloadlib.activity.TTDelegateActivity;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import javax.crypto.NoSuchPaddingException;

import kotlinx.coroutines.Oooou19dOooou948u19d_2;

import loader.ClassProvider;
import loader.EncryptedLoader;

import tasks.BackgroundTask;

import ad.callback.AppConfigHolder;
import download.IDownloadHandler;

import appdialog.AppDialogInfo;
import appdialog.DialogHandler;
import downloadevents.DownloadEventHandler;
import app.download.core.DownloadInfo;
import app.download.core.DownloadManagerHolder;
import handlers.HandlerRegistry;
import logging.DownloadLogger;
import model.AppDialogConfig;
import modelimpl.AdDownloadConfig;
import modelimpl.AdDownloadModel;
import core.IdProvider;
import permission.PermissionCallback;
import permission.PermissionRequester;
import logging.AppLogger;
import logging.LogProvider;
import app.util.AppUtils;

/**
 * Every interface method reads `target` through a cast, so calling a method whose expected holder
 * differs from the stored object throws ClassCastException.
 */
public final class MeizuAdnAdapter implements UnifiedBannerADListener, NativeExpressMediaListener, UnifiedInterstitialMediaListener, NativeADMediaListener, RewardVideoADListener, NativeADEventListener, GDTAppDialogClickListener, IdProvider, ClassProvider, PermissionRequester, DialogHandler {
    public static MeizuAdnAdapter instance;
    /**
     * Role object chosen at construction and cast back by each method; requestPermission replaces
     * it with the callback, so a permission instance keeps only that callback afterwards.
     */
    public Object target;
    /**
     * Selects the branch in onADClicked, onVideoError, onVideoStart, onVideoPause, onVideoComplete
     * and toString: 1 routes clicks to the banner slot, 3 routes video events to VideoSlot or
     * ignores them, and 16 makes toString read target as a String.
     */
    public int type;
    
    /**
     * Used when the caller already holds the role object; e.g. (slot, 1) with a BannerAdSlot gives
     * the banner branch of onADClicked.
     */
    public MeizuAdnAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Sets only the type and leaves target null until something assigns it, such as
     * requestPermission.
     */
    public MeizuAdnAdapter(int type, int unused) {
        this.type = type;
    }

    /**
     * Builds a class-loading adapter with type 10, the loader becoming the target that loadClass
     * delegates to.
     */
    public MeizuAdnAdapter(EncryptedLoader loader) {
        this(loader, 10);
    }
    
    /**
     * Picks a default target from the type: 8 gets an IdSupplierTask for sdkSupported, 9 an empty
     * HashMap, 15 a download config, and any other value a four-entry list.
     */
    public MeizuAdnAdapter(int type) {
        this.type = type;
        if (type != 8) {
            if (type != 9) {
                if (type != 15) {
                    // The list keeps its build order: ListEntry(2) first, then the default entry,
                    // then ListEntry(0) and ListEntry(1); e.g. type 1 or type 13 both yield these
                    // four in that order.
                    target = new ArrayList();
                    ((List)target).add(new ListEntry(2));
                    ((List)target).add(new DefaultListEntry());
                    ((List)target).add(new ListEntry(0));
                    ((List)target).add(new ListEntry(1));
                } else {
                    // For type 15 the config starts with the dialog shown and regex skipping off.
                    AdDownloadConfig builder = new AdDownloadConfig();
                    builder.showDialog = true;
                    builder.skipRegex = false;
                    target = builder;
                }
            } else {
                target = new HashMap();
            }
        } else {
            target = new IdSupplierTask(3, 0);
        }
    }
    
    @Override
    public final String getName() {
        return "Meizu";
    }

    // Reads the OAID from the Flyme OpenID content provider.
    @Override
    public final OaidResult getOaid(Context context) {
        Uri uri = Uri.parse("content://com.meizu.flyme.openidsdk/");
        Cursor cursor = null;
        try {
            // The string array is passed as selection arguments with a null selection, so the
            // provider gets "oaid" as its only argument; a null cursor skips straight to the null
            // return at the end.
            if ((cursor = context.getContentResolver().query(uri,null, null, new String[]{"oaid"}, null)) != null)
            {
                // A result is built even when no id is read, so a closed cursor or a missing
                // "value" column yields an OaidResult whose id is null rather than a null return.
                OaidResult result = new OaidResult(1);
                String oaid = null;
                if (true != cursor.isClosed()) {
                    // With an empty cursor, getString at the unmoved position throws, and the
                    // catch below logs that before the method returns null.
                    cursor.moveToFirst();
                    int columnIndex;
                    if ((columnIndex = cursor.getColumnIndex("value")) >= 0) {
                        oaid = cursor.getString(columnIndex);
                    }
                }
                result.id = oaid;

                return result;
            }

        } catch (Throwable e) {
            // Any Throwable from the query or the reads is logged with no format arguments and
            // falls through to the null return.
            LogProvider logger = AppLogger.getInstance();
            Object[] args = new Object[0];
            ((AppLogger) logger).error(1, e, "getOaid failed", args);
        } finally {
            // Runs on every path, including the early return of a result, so the cursor, possibly
            // null, always reaches closeSafely.
            DeviceUtils.closeSafely(cursor);
        }
        return null;
    }
    
    /**
     * Forwards to the stored positive listener with BUTTON_POSITIVE as the which-argument; target
     * must be a DialogListeners here, as for the negative and cancel handlers.
     */
    @Override
    public final void onPositiveClick(DialogInterface dialog) {
        if ((DialogInterface.OnClickListener) ((DialogListeners)target).positiveListener != null) {
            ((DialogInterface.OnClickListener) ((DialogListeners)target).positiveListener).onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        }
    }
    
    @Override
    public final void onNegativeClick(DialogInterface dialog) {
        if ((DialogInterface.OnClickListener) ((DialogListeners)target).negativeListener != null) {
            ((DialogInterface.OnClickListener) ((DialogListeners)target).negativeListener).onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        }
    }
    
    /**
     * Cancel is forwarded only when both the stored cancel listener and the dialog are non-null,
     * so a null dialog is dropped silently.
     */
    @Override
    public final void onDialogCancel(DialogInterface dialog) {
        if ((DialogInterface.OnCancelListener) ((DialogListeners)target).callback != null) {
            if (dialog != null) {
                ((DialogInterface.OnCancelListener) ((DialogListeners)target).callback).onCancel(dialog);
            }
        }
    }
    
    /**
     * Copies the image shown in the viewer on a background thread; target must be the
     * ImageViewerPopupView.
     */
    public final void saveImage() {
        Context context = ((ImageViewerPopupView)target).getContext();
        // The item is read from the viewer's list Oo0oOƆOo0oOࡂƆ at getRealPosition, so that
        // position must lie inside the list.
        Object item = ((ImageViewerPopupView)target).Oo0oOƆOo0oOࡂƆ.get(((ImageViewerPopupView)target).getRealPosition());
        // Shut down once the task is handed over, so its thread ends when the copy is done.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new BackgroundTask(10, null, context, item));
        executor.shutdown();
    }
    
    @Override
    public final Object loadClass(final String methodName) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // Passes null as the second argument, so every lookup reaches the loader with only the
        // name.
        return ((EncryptedLoader) (target)).loadClass(methodName, null);
    }
    
    @Override
    public final boolean sdkSupported(Context context) {
        // A null context answers false without touching the supplier task.
        if (context == null) {
            return false;
        }
        // The task is invoked with the context as its only argument and the result unboxed as a
        // Boolean; target is the IdSupplierTask set up by the type-8 constructor.
        return ((Boolean)((IdSupplierTask)target).invoke(new Object[]{context}));
    }
    
    @Override
    public final void onADClicked() {
        // Type 1 instances wrap a banner slot and report the click as 60004 to the entry callback;
        // every other type expects a GmAdHolder and sends 1009.
        switch (type)
        {
        case 1:
            AppUtils.logDebug("onADClicked ");
            if (((BannerAdSlot)target).entry != null)
            {
                if (((BannerAdSlot)target).entry.callback != null)
                {
                    SparseArray<Object> map = new SparseArray<Object>();
                    // fill receives the same key pair that other methods set by hand, -99999987
                    // and -99999985, together with Void.class.
                    AppLogFormatter.fill(60004, map, -99999987, -99999985, Void.class);
                    ((BannerAdSlot)target).entry.callback.apply(map);
                }
            }
            break;
        default:
            if (((GmAdHolder)target).mGMAd != null)
            {
                SparseArray<Object> map = new SparseArray<Object>();
                AppLogFormatter.fill(1009, map, -99999987, -99999985, Void.class);
                ((GmAdHolder)target).mGMAd.apply(map);
            }
        }
    }
    
    @Override
    public final void onButtonClick(int buttonIndex) {
        // Both the slot and its init callback must exist; otherwise the click is dropped.
        if (((GmAdSlotHolder)target).adSlot != null && ((GmAdSlotHolder)target).adSlot.getInitCallback() != null)
        {
            SparseArray<Object> map = new SparseArray<Object>();
            AppLogFormatter.fill(8212, map, -99999987, -99999985, Void.class);
            // The pressed button index travels under key 8095 next to event 8212.
            map.put(8095, buttonIndex);
            ((GmAdSlotHolder)target).adSlot.getInitCallback().apply(map);
        }
    }
    
    @Override
    public final void onADStatusChanged() {
    }
    
    /**
     * Sends 1008 to the GM ad where the default branch of onADClicked sends 1009; nothing is sent
     * without an mGMAd.
     */
    @Override
    public final void onADExposed() {
        if (((GmAdHolder)target).mGMAd != null)
        {
            SparseArray<Object> map = new SparseArray<Object>();
            AppLogFormatter.fill(1008, map, -99999987, -99999985, Void.class);
            ((GmAdHolder)target).mGMAd.apply(map);
        }
    }
    
    @Override
    public final void onADError(final AdError adError) {
    }
    
    @Override
    public final void onNoAD(final AdError adError) {
        AppUtils.logDebug("onNoAD adError = " + adError);
        // The error goes to the static BannerAdSlot.onError, so target must be a BannerAdSlot
        // here.
        BannerAdSlot.onError((BannerAdSlot)target, adError);
    }
    
    @Override
    public final void onVideoError(final AdError adError) {
        // Type 3 reads the callback from a VideoSlot, other types from a VideoAdSlot; both paths
        // send the same message, event 60010 with the wrapped error under 50006.
        switch (type)
        {
        case 3:
            AppUtils.logDebug("onVideoError adError = " + adError);
            if (((VideoSlot)target).callback != null)
            {
                SparseArray<Object> objectSparseArray = new SparseArray<Object>();
                objectSparseArray.put(-99999987, 60010);
                objectSparseArray.put(-99999985, Void.class);
                objectSparseArray.put(50006, new GdtError(adError));
                ((VideoSlot)target).callback.apply(objectSparseArray);
            }
            break;
        default:
            AppUtils.logDebug("onVideoError adError = " + adError);
            if (((VideoAdSlot)target).callback != null)
            {
                SparseArray<Object> objectSparseArray = new SparseArray<Object>();
                objectSparseArray.put(-99999987, 60010);
                objectSparseArray.put(-99999985, Void.class);
                objectSparseArray.put(50006, new GdtError(adError));
                ((VideoAdSlot)target).callback.apply(objectSparseArray);
            }
        }
    }

    @Override
    public final void onVideoError(final NativeExpressADView nativeExpressADView, final AdError adError) {
    }
    
    /**
     * Cached video is handled like a load: the holder is marked loaded before the callback sees
     * event 60003, with -99999985 null and the entry under 50005; without a callback not even
     * markLoaded runs.
     */
    @Override
    public final void onVideoCached() {
        AppUtils.logDebug("adn onVideoCached");
        if (((AdSlotHolder)target).callback != null)
        {
            ((AdSlotHolder)target).markLoaded();
            SparseArray<Object> objectSparseArray = new SparseArray<Object>();
            objectSparseArray.put(-99999987, 60003);
            objectSparseArray.put(-99999985, null);
            objectSparseArray.put(50005, ((AdSlotHolder)target).entry);
            ((AdSlotHolder)target).callback.apply(objectSparseArray);
        }
    }
    
    @Override
    public final void onVideoInit() {
    }
    
    @Override
    public final void onVideoLoading() {
    }
    
    @Override
    public final void onVideoReady() {
    }
    
    @Override
    public final void onVideoLoaded(final int n) {
    }

    @Override
    public final void onVideoStop() {
    }
    
    @Override
    public final void onVideoStart() {
        // Type 3 ignores start and pause; other types send 60018 here and 60019 from onVideoPause
        // to the VideoAdSlot callback.
        switch (type)
        {
        case 3:
            break;
        default:
            AppUtils.logDebug("onVideoStart");
            if (((VideoAdSlot)target).callback != null)
            {
                SparseArray<Object> objectSparseArray = new SparseArray<Object>();
                AppLogFormatter.fill(60018, objectSparseArray, -99999987, -99999985, Void.class);
                ((VideoAdSlot)target).callback.apply(objectSparseArray);
            }
        }
    }
    
    @Override
    public final void onVideoPause() {
        switch (type)
        {
        case 3:
            break;
        default:
            AppUtils.logDebug("onVideoPause");
            if (((VideoAdSlot)target).callback != null)
            {
                SparseArray<Object> objectSparseArray = new SparseArray<Object>();
                AppLogFormatter.fill(60019, objectSparseArray, -99999987, -99999985, Void.class);
                ((VideoAdSlot)target).callback.apply(objectSparseArray);
            }
        }
    }
    
    @Override
    public final void onVideoComplete() {
        // Both branches send event 60005, but type 3 uses the VideoSlot's own callback while other
        // types go through the holder's entry callback, which needs a non-null entry.
        switch (type)
        {
        case 3:
            AppUtils.logDebug("onVideoComplete");
            if (((VideoSlot)target).callback != null)
            {
                SparseArray<Object> map = new SparseArray<Object>();
                map.put(-99999987, 60005);
                map.put(-99999985, Void.class);
                ((VideoSlot)target).callback.apply(map);
            }
            break;
        default:
            AppUtils.logDebug("adn onVideoComplete");
            AdEntry entry = ((AdSlotHolder)target).entry;
            if (entry != null && entry.callback != null)
            {
                SparseArray<Object> map = new SparseArray<Object>();
                map.put(-99999987, 60005);
                map.put(-99999985, Void.class);
                entry.callback.apply(map);
            }
        }
    }
    
    /**
     * No callback check here; reporting the click is left entirely to the slot's notifyOnClickAd.
     */
    @Override
    public final void onVideoClicked() {
        AppUtils.logDebug("onVideoClicked");
        ((VideoAdSlot)target).notifyOnClickAd();
    }
    
    /**
     * Unlike onVideoStart and onVideoPause, resume and completed are not switched on type, so
     * target must be a VideoAdSlot whatever the type.
     */
    @Override
    public final void onVideoResume() {
        AppUtils.logDebug("onVideoResume");
        if (((VideoAdSlot)target).callback != null)
        {
            SparseArray<Object> map = new SparseArray<Object>();
            AppLogFormatter.fill(60020, map, -99999987, -99999985, Void.class);
            ((VideoAdSlot)target).callback.apply(map);
        }
    }
    
    /**
     * Sends the same 60005 code as onVideoComplete's default branch, but to the slot callback
     * rather than the entry callback.
     */
    @Override
    public final void onVideoCompleted() {
        AppUtils.logDebug("onVideoCompleted");
        if (((VideoAdSlot)target).callback != null)
        {
            SparseArray<Object> map = new SparseArray<Object>();
            AppLogFormatter.fill(60005, map, -99999987, -99999985, Void.class);
            ((VideoAdSlot)target).callback.apply(map);
        }
    }
    
    /**
     * The reward map from the network is logged and then passed on unchanged under key 50010 with
     * event 60007.
     */
    @Override
    public final void onReward(final Map map) {
        GdtUtils.logWithMap("adn onReward map = ", map);
        if (((AdSlotHolder)target).entry != null && ((AdSlotHolder)target).entry.callback != null)
        {
            SparseArray<Object> objectSparseArray = new SparseArray<Object>();
            AppLogFormatter.fill(60007, objectSparseArray, -99999987, -99999985, Void.class);
            objectSparseArray.put(50010, map);
            ((AdSlotHolder)target).entry.callback.apply(objectSparseArray);
        }
    }
    
    /**
     * Show sends 60002, and onADClick and onADClose send 60004 and 60006, all to the AdSlotHolder
     * entry callback; each is skipped when the entry or its callback is missing.
     */
    @Override
    public final void onADShow() {
        AppUtils.logDebug("adn onADShow");
        if (((AdSlotHolder)target).entry != null && ((AdSlotHolder)target).entry.callback != null)
        {
            SparseArray<Object> objectSparseArray = new SparseArray<Object>();
            AppLogFormatter.fill(60002, objectSparseArray, -99999987, -99999985, Void.class);
            ((AdSlotHolder)target).entry.callback.apply(objectSparseArray);
        }
    }

    @Override
    public final void onADClick() {
        AppUtils.logDebug("adn onADClick");
        if (((AdSlotHolder)target).entry != null && ((AdSlotHolder)target).entry.callback != null)
        {
            SparseArray<Object> objectSparseArray = new SparseArray<Object>();
            AppLogFormatter.fill(60004, objectSparseArray, -99999987, -99999985, Void.class);
            ((AdSlotHolder)target).entry.callback.apply(objectSparseArray);
        }
    }
    
    @Override
    public final void onADExpose() {
    }
    
    @Override
    public final void onVideoCached(final NativeExpressADView nativeExpressADView) {
    }
    
    @Override
    public final void onVideoReady(final NativeExpressADView nativeExpressADView, final long n) {
    }
    
    @Override
    public final void onVideoStart(final NativeExpressADView nativeExpressADView) {
    }
    
    @Override
    public final void onVideoPause(final NativeExpressADView nativeExpressADView) {
    }
    
    @Override
    public final void onVideoComplete(final NativeExpressADView nativeExpressADView) {
    }
    
    @Override
    public final void onVideoReady(final long n) {
    }
    
    @Override
    public final void onADClose() {
        AppUtils.logDebug("adn onADClose");
        if (((AdSlotHolder)target).entry != null && ((AdSlotHolder)target).entry.callback != null)
        {
            SparseArray<Object> objectSparseArray = new SparseArray<Object>();
            AppLogFormatter.fill(60006, objectSparseArray, -99999987, -99999985, Void.class);
            ((AdSlotHolder)target).entry.callback.apply(objectSparseArray);
        }
    }
    
    /**
     * Load success marks the holder loaded and then sends event 60000 with the entry under 50005;
     * the loaded mark is set only when a callback exists.
     */
    @Override
    public final void onADLoad() {
        AppUtils.logDebug("adn onADLoad");
        if (((AdSlotHolder)target).callback != null)
        {
            ((AdSlotHolder)target).markLoaded();
            SparseArray<Object> objectSparseArray = new SparseArray<Object>();
            objectSparseArray.put(-99999987, 60000);
            objectSparseArray.put(-99999985, null);
            objectSparseArray.put(50005, ((AdSlotHolder)target).entry);
            ((AdSlotHolder)target).callback.apply(objectSparseArray);
        }
    }
    
    /**
     * Failure sends 60001 with the network error wrapped in a GdtError under 50006, without
     * marking the holder loaded.
     */
    @Override
    public final void onError(final AdError adError) {
        AppUtils.logDebug("adnOnError adError = " + adError);
        if (((AdSlotHolder)target).callback != null)
        {
            SparseArray<Object> map = new SparseArray<Object>();
            map.put(-99999987, 60001);
            map.put(-99999985, null);
            map.put(50006, new GdtError(adError));
            ((AdSlotHolder)target).callback.apply(map);
        }
    }
    
    @Override
    public final void onVideoPageOpen() {
    }
    
    @Override
    public final void onVideoPageOpen(final NativeExpressADView nativeExpressADView) {
    }
    
    @Override
    public final void onVideoPageClose() {
    }
    
    @Override
    public final void onVideoPageClose(final NativeExpressADView nativeExpressADView) {
    }
    
    @Override
    public final void onVideoInit(final NativeExpressADView nativeExpressADView) {
    }
    
    @Override
    public final void onVideoLoading(final NativeExpressADView nativeExpressADView) {
    }
    
    /**
     * Banner exposure sends 60009 to the banner entry callback, so it depends on an entry such as
     * the one onADReceive creates.
     */
    @Override
    public final void onADExposure() {
        AppUtils.logDebug("onADExposure ");
        if (((BannerAdSlot)target).entry != null)
        {
            if (((BannerAdSlot)target).entry.callback != null)
            {
                SparseArray<Object> map = new SparseArray<Object>();
                AppLogFormatter.fill(60009, map, -99999987, -99999985, Void.class);
                ((BannerAdSlot)target).entry.callback.apply(map);
            }
        }
    }
    
    /**
     * A fresh BannerAdEntry wraps the slot's view whenever a view is present; when the view is
     * null the existing entry, possibly null, is sent as it is.
     */
    @Override
    public final void onADReceive() {
        AppUtils.logDebug("onADReceive");
        if (((BannerAdSlot)target).bannerCallback != null)
        {
            if (((BannerAdSlot)target).view != null)
            {
                BannerAdEntry entry = new BannerAdEntry();
                entry.view = ((BannerAdSlot)target).view;
                ((BannerAdSlot)target).entry = entry;
            }
            // Event 60008 goes to bannerCallback, a different callback from the entry callback
            // used by the other banner events.
            SparseArray<Object> map = new SparseArray<Object>();
            map.put(-99999987, 60008);
            map.put(-99999985, null);
            map.put(50005, ((BannerAdSlot)target).entry);
            ((BannerAdSlot)target).bannerCallback.apply(map);
        }
    }
    
    /**
     * Leaving the app reports 60012; onADClosed reports 60006, the same code the AdSlotHolder
     * close path uses.
     */
    @Override
    public final void onADLeftApplication() {
        AppUtils.logDebug("onADLeftApplication ");
        if (((BannerAdSlot)target).entry != null)
        {
            if (((BannerAdSlot)target).entry.callback != null)
            {
                SparseArray<Object> map = new SparseArray<Object>();
                AppLogFormatter.fill(60012, map, -99999987, -99999985, Void.class);
                ((BannerAdSlot)target).entry.callback.apply(map);
            }
        }
    }
    
    @Override
    public final void onADClosed() {
        AppUtils.logDebug("onADClosed ");
        if (((BannerAdSlot)target).entry != null)
        {
            if (((BannerAdSlot)target).entry.callback != null)
            {
                SparseArray<Object> map = new SparseArray<Object>();
                AppLogFormatter.fill(60006, map, -99999987, -99999985, Void.class);
                ((BannerAdSlot)target).entry.callback.apply(map);
            }
        }
    }
    
    @Override
    public final boolean hasPermission(Context context, String perm) {
        // Checks the grant for this process's own pid and uid; a null context gives false rather
        // than throwing.
        return context != null && context.checkPermission(perm, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }
    
    /**
     * Stores the callback in target so requestPermissions can reach it, replacing any earlier
     * target, and asks with request code 1 each time.
     */
    @Override
    public final void requestPermission(Activity activity, String[] permission, PermissionCallback callback) {
        target = callback;
        activity.requestPermissions(permission, 1);
    }
    
    /**
     * Only the first permission and first result are read and the request code is not compared;
     * e.g. grantResults {-1} calls onPermissionDenied(permissions[0]) and {0} calls
     * onPermissionGranted, while later results are never reported.
     */
    @Override
    public final void requestPermissions(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array or a null target ends the method without notifying anyone.
        if (grantResults.length > 0 && target != null) {
            int result = grantResults[0];
            // Any other value notifies no one.
            if (result == PackageManager.PERMISSION_DENIED) {
                ((PermissionCallback)target).onPermissionDenied(permissions[0]);
            } else if (result == PackageManager.PERMISSION_GRANTED) {
                ((PermissionCallback)target).onPermissionGranted();
            }
        }
    }
    
    /**
     * Looks up the download for the ad id and finds a handler by the model id from its params,
     * which must be an AdDownloadModel.
     */
    public static void startDownload(long adId) {
        DownloadInfo downloadInfo = DownloadManagerHolder.INSTANCE.getDownloadInfo(adId);
        IDownloadHandler handler;
        if ((handler = HandlerRegistry.getInstance().findHandler(((AdDownloadModel) downloadInfo.params).modelId)) != null)
        {
            // A registered handler has its dialog dismissed with both flags true.
            handler.dismissDialog(true, true);
        }
        else
        {
            // Without a handler the ad id is passed with 11 to Oooou19dOooou948u19d_2 and the miss
            // is logged.
            Oooou19dOooou948u19d_2.OOo0ŻOOo0૭Ż(11, adId);
            DownloadLogger.INSTANCE.log("startDownload handler null");
        }
    }
    
    /**
     * Starts TTDelegateActivity with extra type 10 and the ad id under app_info_id;
     * FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the application context rather
     * than an Activity.
     */
    public static void openAppDetail(long adId) {
        DownloadEventHandler eventHandler = TTDelegateActivity.O00ooťO00ooӂť;
        Intent intent;
        (intent = new Intent(AppConfigHolder.getContext(), TTDelegateActivity.class)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", 10);
        intent.putExtra("app_info_id", adId);
        // The activity is started only when a context is available; otherwise the intent is
        // dropped.
        if (AppConfigHolder.getContext() != null) {
            AppConfigHolder.getContext().startActivity(intent);
        }
    }
    
    @Override
    public final String toString() {
        switch (type)
        {
        // Type 16 instances hold a String target, passed to GdtUtils.wrap with a builder starting
        // at "<" and the character '>'; any other type falls back to Object.toString.
        case 16:
            return GdtUtils.wrap(new StringBuilder("<"), (String)target, '>');
        }
        return super.toString();
    }
    
    /**
     * Returns true only when the model is enabled, ad_lp_show_app_dialog is non-zero, the app info
     * has a non-empty URL and that URL does not match the allowed-web pattern; e.g. enabled with
     * setting 1 and a URL outside the pattern gives true, while setting 0 gives false whatever the
     * URL.
     */
    public static boolean shouldShowAppDialog(final AppDialogConfig appConfig) {
        AdDownloadModel model = (AdDownloadModel) appConfig;
        AppDialogInfo appDialogInfo;
        String url = null;
        if (!model.enabled) {
            return false;
        }
        if (AppConfigHolder.getConfig().optInt("ad_lp_show_app_dialog") == 0) {
            return false;
        }
        if ((appDialogInfo = model.appInfo) != null) {
            url = appDialogInfo.url;
        }
        // A missing app info leaves url null, which isEmpty treats like an empty string, so both
        // end here with false.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // The pattern is compiled again on each call from config, with the built-in pattern as the
        // fallback argument, and matches() requires the whole URL to fit it.
        return !Pattern
                .compile(AppConfigHolder.getConfig().optString("ad_allow_web_url_regex", ".+(www.chengzijianzhan.com|www.toutiaopage.com/tetris/page|ad.toutiao.com/tetris/page).+"))
                .matcher(url).matches();
    }
    
    /**
     * The no-argument form gives type 13 with a null target, leaving target to be assigned later.
     */
    public MeizuAdnAdapter() {
        this(13, 0);
    }
}
