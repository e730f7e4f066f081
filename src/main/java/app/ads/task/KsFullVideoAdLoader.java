/*
 * Starts a full-screen video ad load through the KsAdSDK load manager for a wrapped
 * KsFullVideoLoader. It turns the loader's ADN id into a KsScene and passes a LoaderHolder's
 * listener as the load callback.
 */
package app.ads.task;

import com.bytedance.msdk.adapter.ks.KsFullVideoLoader;
import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;
import com.bytedance.msdk.adapter.ks.base.utils.MediationApiLog;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;

public final class KsFullVideoAdLoader {
    public final KsFullVideoLoader loader;
    public boolean loadFlag;

    public KsFullVideoAdLoader(KsFullVideoLoader ksFullVideoLoader) {
        this.loader = ksFullVideoLoader;
    }

    public final void loadAd(MediationAdSlotValueSet slotValueSet) {
        long adnId;
        try {
            // A non-numeric id throws here. The loader is then told the load failed with code
            // 80001, and no SDK load starts.
            adnId = Long.valueOf(this.loader.getAdnId());
        } catch (Exception e) {
            this.loader.notifyAdFailed(80001, "代码位不合法");
            return;
        }
        KsScene scene = new KsScene.Builder(adnId).build();
        // The holder gets this wrapper, the slot settings and the loader's bridge, so its listener
        // can report results.
        LoaderHolder loaderHolder = new LoaderHolder(this, slotValueSet, this.loader.getGMBridge());
        MediationApiLog.i("TMe", "ks_KsFullVideoLoader loadAd");
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, loaderHolder.loadListener);
    }
}
