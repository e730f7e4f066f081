/*
 * Ties one full-screen video load to its outcome. loadListener either stores the delivered ad in
 * fullScreenVideoAd or forwards the error code and message to the owning loader's adapter. The ad
 * field stays null until a successful load. destroy hands the whole holder to a main-thread task
 * instead of clearing anything itself.
 */
package app.ads.task;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;

/** One full-screen video load of a KsFullVideoAdLoader: its slot settings, bridge and result. */
public final class LoaderHolder {
    public final KsFullVideoAdLoader adLoader;
    public final MediationAdSlotValueSet slotValueSet;
    public final Object bridge;
    /** The loaded ad, or null. */
    public KsFullScreenVideoAd fullScreenVideoAd;

    /** Keeps a loaded ad; reports an error to the adapter that owns the loader. */
    public final KsLoadManager.FullScreenVideoAdListener loadListener = new KsLoadManager.FullScreenVideoAdListener() {
        @Override
        public void onError(int code, String msg) {
            adLoader.loader.notifyAdFailed(code, msg);
        }

        @Override
        public void onFullScreenVideoAdLoad(KsFullScreenVideoAd ad) {
            // Only the most recently delivered ad is kept; a later successful load replaces the
            // earlier reference.
            fullScreenVideoAd = ad;
        }
    };

    public LoaderHolder(KsFullVideoAdLoader adLoader, MediationAdSlotValueSet slotValueSet, Object bridge) {
        this.adLoader = adLoader;
        this.slotValueSet = slotValueSet;
        this.bridge = bridge;
    }

    /** Detaches and drops the ad on the main thread. */
    public void destroy() {
        // Posting through a main-looper Handler lets destroy be called from any thread; the task
        // runs later, so the ad may still be set when destroy returns.
        new Handler(Looper.getMainLooper()).post(new UiDispatchTask(this, 4));
    }
}
