/*
 * A single Runnable holds an integer task code, a target object and a payload, and run() switches
 * on the code to do one action on the target with the payload. The actions include loading and
 * showing ads from several ad networks, placing splash and banner views into containers, uploading
 * event batches, writing cached account data, posting crash JSON, showing toasts, saving or
 * removing download records in shared preferences, resuming downloads, resuming coroutines and
 * draining a task queue. Each branch casts target and payload to the types its code expects. The
 * default branch replaces payload with each next queued task and may resubmit this same object.
 */
package adapter;

import gdt.AdViewHolder;
import gdt.ComponentRestarter;
import gdt.GdtInitAdapter;
import mediation.InterstitialAdHolder;
import gdt.RewardAdHolder;
import gdt.SplashAdHolder;

import app.concurrent.AccountCacheHelper;
import app.concurrent.BaseEvent;
import tracking.DefaultUploader;
import app.concurrent.DeviceUtils;
import tracking.EventPack;
import tracking.EventSender;
import tracking.Reporter;
import tracking.TrackEvent;
import tracking.Uploader;

import shared.CallbackHandler;
import apm.ApmState;
import net.HttpUtils;
import ad.callback.AppConfigHolder;
import event.EventReporter;
import model.NativeDownloadModel;
import registry.ListenerRegistry;
import callback.DownloadCallback;
import retry.RetryScheduler;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Toast;

import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;
import com.bytedance.sdk.component.utils.mq;
import com.bytedance.sdk.openadsdk.ats.b;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.ss.android.socialbase.downloader.downloader.h;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import org.json.JSONException;
import org.json.JSONObject;

public final class DispatchRunnable implements Runnable {
	/**
	 * Chooses the branch in run(). Codes 0 to 23 have their own branches, and any other value
	 * takes the default branch, which drains a queue.
	 */
	public final int taskType;
	/**
	 * Cast in run() to a type that depends on taskType. A mismatch throws ClassCastException only
	 * when the task runs.
	 */
	public final Object target;
	/**
	 * Not final because the default branch overwrites it with each next task. A resubmitted
	 * instance then starts from the task it had not yet run.
	 */
	public Object payload;

	public DispatchRunnable(int taskType, Object target, Object payload) {
		this.taskType = taskType;
		this.target = target;
		this.payload = payload;
	}

	@Override
	public final void run() {
		// Shared counter. Case 21 uses it as the index over the id array, and the default branch
		// uses it to count the tasks run in this pass. Both start at zero.
		int i = 0;
		int taskType = this.taskType;
		Object target = this.target;
		// Each task type runs a different action on the target with the payload
		switch (taskType) {
			case 0:
				((AdPresenter) target).show((Activity) this.payload);
				return;
			case 1: {
				KsInterstitialAdapter adapter = (KsInterstitialAdapter) target;
				Activity activity = (Activity) this.payload;
				// With no loaded ad, a show request does nothing.
				if (adapter.interstitialAd != null) {
					boolean muted = adapter.isMuted();
					// Sound is enabled exactly when the adapter does not report muted.
					KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
							.videoSoundEnable(!muted)
							.build();
					adapter.interstitialAd.showInterstitialAd(activity, config);
				}
				return;
			}
			case 2:
				((FullScreenAdPresenter) target).show((Activity) this.payload);
				return;
			case 3: {
				KsSplashAdapter splashAdapter = (KsSplashAdapter) target;
				ViewGroup container = (ViewGroup) this.payload;
				KsSplashScreenAd ksSplashScreenAd = splashAdapter.splashAd;
				// Both the loaded ad and the container are needed. Otherwise nothing is shown and
				// no listener is created.
				if (ksSplashScreenAd != null && container != null) {
					View view = ksSplashScreenAd.getView(container.getContext(), new KsSplashListener(splashAdapter));
					if (view != null) {
						// The view is first removed from any earlier parent, because addView
						// throws for a view that already has a parent.
						ViewParent parent = view.getParent();
						if (parent instanceof ViewGroup) {
							((ViewGroup) parent).removeView(view);
						}
						// -1 is MATCH_PARENT for width and height, so the splash fills the
						// container, which is emptied first.
						view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
						container.removeAllViews();
						container.addView(view);
					}
				}
				return;
			}
			case 4: {
				((InterstitialAdHolder) target).load((Context) this.payload);
				// The payload must be a Context for both the load and the restart call. Cases 7
				// and 9 follow the same load-then-restart pattern.
				ComponentRestarter.restart((Context) this.payload, DispatchRunnable.class.getName());
				return;
			}
			case 5: {
				InterstitialAdHolder holder = (InterstitialAdHolder) target;
				Activity activity = (Activity) this.payload;
				UnifiedInterstitialAD unifiedInterstitialAD = holder.interstitialAd;
				if (unifiedInterstitialAD != null) {
					unifiedInterstitialAD.showFullScreenAD(activity);
				}
				return;
			}
			case 6:
				((GdtInitAdapter) target).init((MediationInitConfig) this.payload);
				return;
			case 7: {
				((RewardAdHolder) target).load((Context) this.payload);
				ComponentRestarter.restart((Context) this.payload, DispatchRunnable.class.getName());
				return;
			}
			case 8: {
				RewardAdHolder holder = (RewardAdHolder) target;
				Activity activity = (Activity) this.payload;
				// Showing is skipped for a null or finishing activity as well as for a missing ad.
				if (holder.rewardAd != null && activity != null && !activity.isFinishing()) {
					holder.rewardAd.show(activity);
				}
				return;
			}
			case 9: {
				((SplashAdHolder) target).load(((Context) this.payload).getApplicationContext());
				ComponentRestarter.restart((Context) this.payload, DispatchRunnable.class.getName());
				return;
			}
			case 10: {
				SplashAdHolder holder = (SplashAdHolder) target;
				Activity activity = (Activity) this.payload;
				if (holder.splashAd != null) {
					// Under server bidding, the ad's own eCPM is set as its bid before showing.
					if (holder.adConfig.isServerBidding()) {
						LiteAbstractAD liteAbstractAD = holder.splashAd;
						liteAbstractAD.setBidECPM(liteAbstractAD.getECPM());
					}
					holder.splashAd.showAD(activity);
				}
				return;
			}
			case 11: {
				AdViewHolder holder = (AdViewHolder) target;
				ViewGroup container = (ViewGroup) this.payload;
				if (holder.ad != null && container != null) {
					container.removeAllViews();
					Context context = container.getContext();
					// Without an Activity there is no content view to borrow, so the container is
					// rendered as is.
					if (!(context instanceof Activity)) {
						holder.render(container);
						return;
					}
					ViewGroup viewGroup = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
					// Only a detached container is attached for rendering. A container already in
					// a hierarchy renders in place.
					if (container.getParent() == null) {
						// Attach invisibly to the content view while rendering
						if (viewGroup != null) {
							container.setAlpha(0.0f);
							viewGroup.addView(container);
						}
						holder.render(container);
						// Removing the container and resetting alpha undo the temporary
						// attachment. The container ends detached and fully opaque.
						if (viewGroup != null) {
							viewGroup.removeView(container);
							container.setAlpha(1.0f);
						}
						return;
					}
					holder.render(container);
				}
				return;
			}
			case 12: {
				EventSender sender = (EventSender) target;
				Uploader uploader = sender.uploader;
				List<BaseEvent> list = (List) this.payload;
				// A null or empty batch does nothing, and lastFailTime is left unchanged.
				if (list != null && list.size() > 0) {
					EventPack pack = new EventPack();
					DefaultUploader defaultUploader = sender.uploader;
					JSONObject header = DeviceUtils.copyOaidHeader(sender.config.getHeader());
					if (defaultUploader != null) defaultUploader.options.getClass();
					pack.header = header;
					pack.sessionId = sender.session.id;
					ArrayList events = new ArrayList<>();
					// Only TrackEvent instances go into the pack. The full payload list, including
					// other event types, is still what reaches onSent or the retry message.
					for (BaseEvent event : (List<BaseEvent>) this.payload) {
						if (event instanceof TrackEvent) {
							events.add((TrackEvent) event);
						}
					}
					pack.events = events;
					// Serialization runs after preparing events and filling the header, so data
					// reflects both.
					pack.prepareEvents();
					pack.fillHeader();
					pack.data = pack.serialize();
					// On success, lastFailTime resets to 0 and the list is reported as sent. On
					// failure or a null uploader, the current time is recorded and message 8
					// carries the same list to the sender's handler.
					if (uploader != null && uploader.send(pack)) {
						sender.lastFailTime = 0L;
						Reporter reporter = sender.getReporter();
						List<BaseEvent> sentEvents = (List) this.payload;
						((CallbackHandler) reporter.callback).onSent(sentEvents);
					} else {
						sender.lastFailTime = System.currentTimeMillis();
						sender.handler.obtainMessage(8, (List) this.payload).sendToTarget();
					}
				}
				return;
			}
			case 13:
				// Writes happen only when entries are cached and an account manager exists. The
				// cache is cleared only after every non-null entry is written, so a failure
				// partway leaves it intact. Any Throwable, including a cast of a non-String key or
				// value, is logged rather than thrown.
				try {
					if (((AccountCacheHelper) target).cache.size() > 0 && ((AccountCacheHelper) target).accountManager != null) {
						for (Map.Entry entry : (Set<Map.Entry>) ((AccountCacheHelper) target).cache.entrySet()) {
							if (entry != null) {
								((AccountCacheHelper) target).accountManager.setUserData((Account) this.payload, (String) entry.getKey(), (String) entry.getValue());
							}
						}
						((AccountCacheHelper) target).cache.clear();
					}
				} catch (Throwable e) {
					((AccountCacheHelper) target).owner.logger.error(Collections.singletonList("AccountCacheHelper"), "Set account failed", e);
				}
				return;
			case 14: {
				// Preparation runs before the payload is tagged and posted.
				ApmState.instance.prepare();
				// The payload object is tagged in place. If tagging fails, the post still goes
				// ahead with the untagged JSON.
				try {
					((JSONObject) this.payload).put("upload_scene", "direct");
				} catch (JSONException e) {
					mq.d(e);
				}
				HttpUtils.postJson("https://apmplus.volces.com/apm/collect/crash", ((JSONObject) this.payload).toString(), true);
				return;
			}
			case 15: {
				Context context = (Context) this.payload;
				if (context != null) {
					// Here target is the message text and payload the context. 0 is
					// Toast.LENGTH_SHORT, and a null context shows nothing.
					Toast.makeText(context, (String) target, 0).show();
				}
				return;
			}
			case 16:
				// Target is ignored. The text comes from the payload and the context from the
				// globally held one.
				AppConfigHolder.getToastHelper().d(6, AppConfigHolder.getContext(), null, (String) this.payload, null, 0);
				return;
			case 17: {
				((EventReporter) target).getClass();
				// Each model is saved as a JSON string under its decimal id, for example id 42
				// under the key "42", which replaces any earlier record with that id. Null models
				// and models with id 0 are skipped.
				SharedPreferences sharedPreferences = b.d(AppConfigHolder.getContext(), "sp_ad_download_event", 0);
				SharedPreferences.Editor editor = sharedPreferences.edit();
				for (NativeDownloadModel model : (Collection<NativeDownloadModel>) this.payload) {
					if (model != null) {
						long modelId = model.id;
						if (modelId != 0) {
							String key = String.valueOf(modelId);
							JSONObject json = new JSONObject();
							// If building the JSON throws, the error is reported and the fields
							// put before the failure are still saved, because putString runs after
							// the try.
							try {
								json.put("mId", model.id);
								json.put("mExtValue", model.extValue);
								json.put("mLogExtra", model.logExtra);
								json.put("mDownloadStatus", model.downloadStatus);
								json.put("mPackageName", model.packageName);
								json.put("mIsAd", model.isAd);
								json.put("mTimeStamp", model.timeStamp);
								json.put("mExtras", model.extras);
								json.put("mVersionCode", model.versionCode);
								json.put("mVersionName", model.versionName);
								json.put("mDownloadId", model.downloadId);
								json.put("mIsV3Event", model.isV3Event);
								json.put("mScene", model.scene);
								json.put("mEventTag", model.eventTag);
								json.put("mEventRefer", model.eventRefer);
								json.put("mDownloadUrl", model.downloadUrl);
								json.put("mEnableBackDialog", model.enableBackDialog);
								json.put("hasSendInstallFinish", model.hasSendInstallFinish.get());
								json.put("hasSendDownloadFailedFinally", model.hasSendDownloadFailedFinally.get());
								json.put("hasDoRebootMarketInstallFinishCheck", model.hasDoRebootMarketInstallFinishCheck.get());
								json.put("mLastFailedErrCode", model.lastFailedErrCode);
								json.put("mLastFailedErrMsg", model.lastFailedErrMsg);
								json.put("mOpenUrl", model.openUrl);
								json.put("mLinkMode", model.linkMode);
								json.put("mDownloadMode", model.downloadMode);
								json.put("mModelType", model.modelType);
								json.put("mAppName", model.appName);
								json.put("mAppIcon", model.appIcon);
								json.put("mDownloadFailedTimes", model.downloadFailedTimes);
								// A resume time of 0 falls back to the model's timestamp. For
								// example, resume 0 with timestamp 1000 stores 1000.
								long resumeTime = model.recentDownloadResumeTime;
								if (resumeTime == 0) {
									resumeTime = model.timeStamp;
								}
								json.put("mRecentDownloadResumeTime", resumeTime);
								json.put("mClickPauseTimes", model.clickPauseTimes);
								json.put("mJumpInstallTime", model.jumpInstallTime);
								json.put("mCancelInstallTime", model.cancelInstallTime);
								json.put("mLastFailedResumeCount", model.lastFailedResumeCount);
								json.put("mIsUpdateDownload", model.isUpdateDownload);
								json.put("mOriginMimeType", model.originMimeType);
								json.put("mIsPatchApplyHandled", model.isPatchApplyHandled);
								json.put("downloadFinishReason", model.downloadFinishReason);
								json.put("clickDownloadTime", model.clickDownloadTime);
								json.put("clickDownloadSize", model.clickDownloadSize);
								json.put("installAfterCleanSpace", model.installAfterCleanSpace);
								json.put("funnelType", model.funnelType);
								json.put("webUrl", model.webUrl);
								json.put("enableShowComplianceDialog", model.enableShowComplianceDialog);
								json.put("isAutoDownloadOnCardShow", model.isAutoDownloadOnCardShow);
								// These four flags are stored as 1 or 0 rather than as booleans.
								json.put("enable_new_activity", model.enableNewActivity ? 1 : 0);
								json.put("enable_pause", model.enablePause ? 1 : 0);
								json.put("enable_ah", model.enableAh ? 1 : 0);
								json.put("enable_am", model.enableAm ? 1 : 0);
								// putOpt leaves the key out when the value is null, so these keys
								// may be absent from stored records.
								json.putOpt("intent_jump_browser_success", model.intentJumpBrowserSuccess);
								json.put("task_key", model.taskKey);
								json.putOpt("market_install_finish_check_start_timestamp", model.marketInstallFinishCheckStartTimestamp);
								json.putOpt("download_pause_timestamp", model.downloadPauseTimestamp);
								json.putOpt("download_finish_timestamp", model.downloadFinishTimestamp);
							} catch (Exception e) {
								((EventReporter) AppConfigHolder.getMonitor()).report(e, "NativeDownloadModel toJson");
							}
							editor.putString(key, json.toString());
						}
					}
				}
				// All puts share one editor, so the whole batch is applied together.
				editor.apply();
				return;
			}
			case 18: {
				((EventReporter) target).getClass();
				// Removes the listed keys from the same preferences file that case 17 writes,
				// whose keys are decimal model ids.
				SharedPreferences sharedPreferences = b.d(AppConfigHolder.getContext(), "sp_ad_download_event", 0);
				SharedPreferences.Editor editor = sharedPreferences.edit();
				for (String key : (List<String>) this.payload) {
					editor.remove(key);
				}
				editor.apply();
				return;
			}
			case 19: {
				for (Object obj : ((ListenerRegistry) target).listeners) {
					if (!(obj instanceof DownloadCallback)) {
						if (obj instanceof SoftReference) {
							SoftReference softReference = (SoftReference) obj;
							if (softReference.get() instanceof DownloadCallback) {
								softReference.get();
							}
						}
					}
				}
				return;
			}
			case 20:
				// Passes this instance and the code 23 to a new ForwardingRunnable and hands that
				// to execute().
				com.ss.android.socialbase.downloader.downloader.b.mk().execute(new ForwardingRunnable(this, 23));
				return;
			case 21: {
				try {
					// The ids are copied to an array and the shared list is cleared before any
					// resume call, so the loop works on a snapshot and the list starts empty
					// again.
					if (((List) ((CallbackHandler) ((RetryScheduler) target).handler).pendingIds) != null && !((List) ((CallbackHandler) ((RetryScheduler) target).handler).pendingIds).isEmpty()) {
						int size = ((List) ((CallbackHandler) ((RetryScheduler) target).handler).pendingIds).size();
						Integer[] ids = new Integer[size];
						((List) ((CallbackHandler) ((RetryScheduler) target).handler).pendingIds).toArray(ids);
						((List) ((CallbackHandler) ((RetryScheduler) target).handler).pendingIds).clear();
						while (i < size) {
							Integer id = ids[i];
							com.ss.android.socialbase.downloader.h.b info = h.hc((Context) this.payload).gb(id);
							if (info != null) {
								// A task is resumed only when v() is -5, or when v() is -2 and
								// xp() is true. Ids with no info are skipped.
								if (info.v() == -5 || (info.v() == -2 && info.xp())) {
									((CallbackHandler) ((RetryScheduler) target).handler).resumeDownload((Context) this.payload, info, true, 2);
								}
							}
							i++;
						}
					}
				} catch (Exception e) {
					// An exception stops the remaining ids. The list was already cleared, so those
					// ids are not retried from here.
					mq.d(e);
				}
				return;
			}
			// Cases 22 and 23 make the same call with target and payload in swapped roles, passing
			// Unit as the value.
			case 22:
				((kotlinx.coroutines.O0Ooou16bO0Ooou6d0u16b_2) target).O0OOoŨO0OOoચŨ((kotlinx.coroutines.OoOO0u18fOoOO0u49eu18f_2) this.payload, Unit.INSTANCE);
				return;
			case 23:
				((kotlinx.coroutines.O0Ooou16bO0Ooou6d0u16b_2) this.payload).O0OOoŨO0OOoચŨ((kotlinx.coroutines.android.O000ou160O000ou357u160_2) target, Unit.INSTANCE);
				return;
			default: {
				// Runs queued tasks; after 16 in a row, yields back to the dispatcher if it needs dispatching
				kotlinx.coroutines.internal.O0o00u16cO0o00u339u16c_2 limited;
				kotlinx.coroutines.OoOO0u18fOoOO0u49eu18f_2 dispatcher;
				while (true) {
					try {
						((Runnable) this.payload).run();
					} catch (Throwable e) {
						// A throwing task is handed on with EmptyCoroutineContext instead of
						// propagating, so the loop goes on to the next task.
						kotlinx.coroutines.OoOoou194OoOoou493u194_2.oOooOęoOooOၑę(EmptyCoroutineContext.INSTANCE, e);
					}
					limited = (kotlinx.coroutines.internal.O0o00u16cO0o00u339u16c_2) target;
					AtomicIntegerFieldUpdater updater = kotlinx.coroutines.internal.O0o00u16cO0o00u339u16c_2.O0OOoŨO0OOoચŨ;
					// Takes the next task from the target. Null means the queue is empty and this
					// runnable ends.
					Runnable next = limited.O0O0oŦO0O0oࢼŦ();
					if (next == null) {
						return;
					}
					this.payload = next;
					// The first 16 tasks run without asking the dispatcher. From then on, i stays
					// at 16 or above, so the dispatcher is asked after every further task.
					if (++i < 16) {
						continue;
					}
					dispatcher = limited.oOoOŞoOoO๓Ş;
					if (dispatcher.isDispatchNeeded(limited)) {
						break;
					}
				}
				// This same object, whose payload now holds the next unrun task, is resubmitted
				// instead of running on, so other work can run first.
				dispatcher.dispatch(limited, this);
				return;
			}
		}
	}

	/**
	 * Sets the same three fields as the first constructor, with the parameters in a different
	 * order.
	 */
	public DispatchRunnable(Object payload, Object target, int taskType) {
		this.taskType = taskType;
		this.payload = payload;
		this.target = target;
	}
}
