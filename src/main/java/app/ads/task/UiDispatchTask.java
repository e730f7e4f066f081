/*
 * Runs one of many small actions on its target whenever it is posted to a handler or run on a
 * thread, and the integer type chooses the action. The actions include ad-holder teardown that
 * detaches SDK listeners and drops ad references, progress and polling loops that repost
 * themselves, a frame tick, a reference-queue drain, popup and view adjustments, a bid win notice
 * and process exit. The target is cast to the class its case expects, so a mismatched pair fails
 * with a ClassCastException only when run() executes. Type 9 and any other value without a case
 * fall to the default DelayedCallback branch.
 */
package app.ads.task;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.media3.common.Player;
import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import bidding.BiddingAd;
import callbackholder.DelayedCallback;
import com.bytedance.msdk.adapter.ks.base.utils.MediationApiLog;
import com.google.android.material.transition.MaterialFade;
import com.cyvalio.music.base.service.UgcpWySongPlayService;
import com.cyvalio.qcyldq.databinding.Ugcp1ActivityLocalSongPlayViewBinding;
import com.cyvalio.qcyldq.databinding.Ugcp1ActivityPlayViewBinding;
import com.cyvalio.qcyldq.model.playView.Ugcp1LocalSongPlayViewActivity;
import com.cyvalio.qcyldq.model.playView.Ugcp1PlayViewActivity;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kyleduo.switchbutton.SwitchButton;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BubbleAttachPopupView;
import com.lxj.xpopup.core.PositionPopupView;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import localplayer.LocalPlayer;
import popupsupport.PopupRef;
import popupsupport.SoftInput;
import popupsupport.ViewVisibility;
import popupwrapper.ReloadTask;
import queueworker.ReferenceCleaner;
import queueworker.TrackedReference;
import timerwrapper.FrameTimer;

public final class UiDispatchTask implements Runnable {
    // Selects which action run() performs on the target.
    public int type;
    /**
     * The runtime class must match the cast in the case chosen by type, or run() throws.
     */
    public final Object target;

    /**
     * Type 16 clears the switch's pressed state once the task runs.
     */
    public UiDispatchTask(SwitchButton button) {
        this(button, 16);
    }

    public UiDispatchTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                PlayerHolder playerHolder = (PlayerHolder) this.target;
                // The draw view is built only when an ad exists and the context reference still
                // yields a context. If either is missing, nothing happens and no render success is
                // reported.
                if (playerHolder.drawAd != null) {
                    Context context = playerHolder.contextRef.get();
                    if (context != null) {
                        playerHolder.drawView = playerHolder.drawAd.getDrawView(context);
                        // Render success carries the ad's stored size in width and height.
                        playerHolder.notifyRenderSuccess(playerHolder.adSize.getWidth(), playerHolder.adSize.getHeight());
                        return;
                    }
                    return;
                }
                return;
            // Types 1, 2, 3 and 5 hand teardown to the holder's own release().
            case 1:
                ((KsAdHolder) this.target).release();
                return;
            case 2:
                ((PopupHolder) this.target).release();
                return;
            case 3:
                ((ViewHolder) this.target).release();
                return;
            case 4:
                LoaderHolder loaderHolder = (LoaderHolder) this.target;
                MediationApiLog.i("TMe", "ks_KsFullVideoLoader onDestroy");
                KsFullScreenVideoAd fullScreenVideoAd = loaderHolder.fullScreenVideoAd;
                if (fullScreenVideoAd != null) {
                    // The listener is cleared before the ad reference is dropped, so the SDK has
                    // no listener left to call back. A second run finds the field null and does
                    // nothing.
                    fullScreenVideoAd.setFullScreenVideoAdInteractionListener(null);
                    loaderHolder.fullScreenVideoAd = null;
                }
                return;
            case 5:
                ((ContainerHolder) this.target).release();
                return;
            case 6:
                InterstitialHolder interstitialHolder = (InterstitialHolder) this.target;
                KsInterstitialAd interstitialAd = interstitialHolder.interstitialAd;
                // Same teardown as type 4, for an interstitial ad and its interaction listener.
                if (interstitialAd != null) {
                    interstitialAd.setAdInteractionListener(null);
                    interstitialHolder.interstitialAd = null;
                }
                return;
            case 7:
                RewardHolder rewardHolder = (RewardHolder) this.target;
                KsRewardVideoAd rewardVideoAd = rewardHolder.rewardVideoAd;
                // Same teardown as type 4, for a reward video ad and its reward listener.
                if (rewardVideoAd != null) {
                    rewardVideoAd.setRewardAdInteractionListener(null);
                    rewardHolder.rewardVideoAd = null;
                }
                return;
            case 8:
                ReloadTask reloadTask = (ReloadTask) this.target;
                // The status view is hidden, then the page's web view reloads its current content.
                reloadTask.statusView.setVisibility(View.INVISIBLE);
                reloadTask.page.webView.reload();
                return;
            case 10:
                // This case returns only on an interrupt, so it needs a thread of its own rather than a
                // Handler or a shared executor.
                ReferenceCleaner referenceCleaner = (ReferenceCleaner) this.target;
                // Drains the reference queue until an interrupt, which is re-flagged and ends the drain.
                while (true) {
                    try {
                        while (true) {
                            // remove() blocks until a reference is enqueued, so references are
                            // cleaned one at a time in queue order.
                            referenceCleaner.cleanup((TrackedReference) referenceCleaner.referenceQueue.remove());
                        }
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            case 11:
                FrameTimer frameTimer = (FrameTimer) this.target;
                // The tick only runs while the timer is running and has a listener. Skipping the
                // repost in any other state is what ends the tick loop.
                if (frameTimer.running && frameTimer.listener != null) {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // Elapsed time is measured from the previous tick. For example, lastTickTime
                    // 1000 and now 1016 give 16 ms, and now becomes the base for the next tick.
                    long elapsed = uptimeMillis - frameTimer.lastTickTime;
                    frameTimer.listener.onTick(elapsed);
                    frameTimer.lastTickTime = uptimeMillis;
                    frameTimer.handler.post(frameTimer.tickRunnable);
                    return;
                }
                return;
            case 12:
                Ugcp1LocalSongPlayViewActivity localSongActivity = (Ugcp1LocalSongPlayViewActivity) this.target;
                // While the user is seeking, the bar and labels are left alone so the drag isn't
                // overwritten. The 500 ms repost below still runs, so updates resume afterwards.
                if (!localSongActivity.isSeeking) {
                    LocalPlayer localPlayer = localSongActivity.localPlayer;
                    if (localPlayer != null) {
                        MediaPlayer mediaPlayer = localPlayer.mediaPlayer;
                        // Without a media player, both position and duration show as 0.
                        int currentPosition = mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
                        int duration = mediaPlayer != null ? mediaPlayer.getDuration() : 0;
                        // The max is set before the progress so the position is measured against
                        // the current duration.
                        localSongActivity.getBinding().playerSeek.setMax(duration);
                        localSongActivity.getBinding().playerSeek.setProgress(currentPosition);
                        String elapsedLabel = com.dream.common.AppUtils.formatTime(currentPosition);
                        String durationLabel = com.dream.common.AppUtils.formatTime(duration);
                        Ugcp1ActivityLocalSongPlayViewBinding localSongBinding = localSongActivity.getBinding();
                        localSongBinding.tvTopDuration.setText(elapsedLabel);
                        localSongBinding.tvBottomDuration.setText(durationLabel);
                    }
                }
                // The task reposts itself every 500 ms whatever state it found. Stopping the loop
                // requires removing this task from progressHandler.
                localSongActivity.progressHandler.postDelayed(this, 500L);
                return;
            case 13:
                Ugcp1PlayViewActivity playViewActivity = (Ugcp1PlayViewActivity) this.target;
                if (!playViewActivity.isSeeking) {
                    UgcpWySongPlayService playService = playViewActivity.playService;
                    if (playService != null) {
                        Player player = playService.player;
                        // Without a player, position and duration default to 0. Both are long
                        // milliseconds, cast to int for the seek bar and the time formatter.
                        long playerPosition = player != null ? player.getCurrentPosition() : 0L;
                        long playerDuration = player != null ? player.getDuration() : 0L;
                        playViewActivity.getBinding().progress.setMax((int) playerDuration);
                        playViewActivity.getBinding().progress.setProgress((int) playerPosition);
                        String playerElapsedLabel = com.dream.common.AppUtils.formatTime((int) playerPosition);
                        String playerDurationLabel = com.dream.common.AppUtils.formatTime((int) playerDuration);
                        Ugcp1ActivityPlayViewBinding playViewBinding = playViewActivity.getBinding();
                        playViewBinding.elapsedText.setText(playerElapsedLabel);
                        playViewBinding.durationText.setText(playerDurationLabel);
                    }
                }
                // Same 500 ms self-repost as type 12, on this activity's progressHandler.
                playViewActivity.progressHandler.postDelayed(this, 500L);
                return;
            case 14:
                LocalPlayer pollingPlayer = (LocalPlayer) this.target;
                MediaPlayer polledMediaPlayer = pollingPlayer.mediaPlayer;
                if (polledMediaPlayer != null) {
                    polledMediaPlayer.isPlaying();
                }
                // The task reposts itself every 1000 ms whether or not a media player exists.
                pollingPlayer.handler.postDelayed(this, 1000L);
                return;
            case 15:
                BiddingAd biddingAd = (BiddingAd) this.target;
                // The CPM is narrowed to int by a cast before it is sent as the win notification.
                biddingAd.bidAd.sendWinNotification((int) biddingAd.getCpm());
                return;
            case 16:
                ((SwitchButton) this.target).setPressed(false);
                return;
            case 17:
                BasePopupView basePopupView = ((PopupRef) this.target).popupView;
                // Position, attach and bubble-attach popups are left as they are, and so is a
                // full-screen popup whose content view has transient state. Any other popup slides
                // its content back to translationY 0 over 100 ms with linear timing.
                if ((basePopupView instanceof PositionPopupView) || (basePopupView instanceof AttachPopupView) || (basePopupView instanceof BubbleAttachPopupView) || ((basePopupView instanceof FullScreenPopupView) && basePopupView.getPopupContentView().hasTransientState())) {
                    return;
                }
                basePopupView.getPopupContentView().animate().translationY(0.0f).setInterpolator(new LinearInterpolator()).setDuration(100L).start();
                return;
            case 18:
                View view = (View) this.target;
                // A null target does nothing.
                if (view != null) {
                    SoftInput.show(view);
                    return;
                }
                return;
            case 19:
                LoadingPopupView loadingPopupView = (LoadingPopupView) this.target;
                // The fade and bounds transition is skipped on the first show, so the first
                // display appears without animating from an earlier layout.
                if (!loadingPopupView.isFirstShow) {
                    TransitionSet transitionSet = new TransitionSet().setDuration(loadingPopupView.getAnimationDuration());
                    transitionSet.addTransition(new MaterialFade());
                    transitionSet.addTransition(new ChangeBounds());
                    TransitionManager.beginDelayedTransition(loadingPopupView.centerPopupContainer, transitionSet);
                }
                // The title is hidden in both branches below.
                ViewVisibility.setVisible(loadingPopupView.titleView, false);
                // Which of the two views is shown depends only on whether SpinnerConfig.spinner is
                // null.
                if (SpinnerConfig.spinner == null) {
                    ViewVisibility.setVisible(loadingPopupView.progressBar, false);
                    ViewVisibility.setVisible(loadingPopupView.loadingView, true);
                    return;
                }
                ViewVisibility.setVisible(loadingPopupView.progressBar, true);
                ViewVisibility.setVisible(loadingPopupView.loadingView, false);
                return;
            case 20:
                // Ends the process with status 0, so the return after it is never reached.
                System.exit(0);
                return;
            default:
                DelayedCallback delayedCallback = (DelayedCallback) this.target;
                // Every pending callback and message on the handler is removed before the callback
                // runs, so nothing already queued there runs after it. A null callback leaves the
                // handler untouched.
                if (delayedCallback.callback != null) {
                    delayedCallback.handler.removeCallbacksAndMessages(null);
                    delayedCallback.callback.run();
                    return;
                }
                return;
        }
    }
}
