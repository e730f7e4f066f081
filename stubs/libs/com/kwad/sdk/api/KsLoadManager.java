/*
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk), which no registry serves: only the members the
 * app calls; every ad request answers "no ad".
 */
package com.kwad.sdk.api;

public final class KsLoadManager {
    /** The error code every request is answered with: no ad to fill the slot. */
    public static final int ERROR_NO_AD = 40003;

    /** Answers the listener at once, on the calling thread, with {@link #ERROR_NO_AD}. */
    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        // No network request is made, unlike in the Kuaishou SDK.
        listener.onError(ERROR_NO_AD, "no ad");
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoAdLoad(KsFullScreenVideoAd ad);
    }
}
