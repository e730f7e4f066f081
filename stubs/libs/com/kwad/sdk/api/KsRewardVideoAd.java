/*
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk), which no registry serves: only the members the
 * app calls; every ad request answers "no ad".
 */
package com.kwad.sdk.api;

public interface KsRewardVideoAd {
    /** Null detaches the listener. */
    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    interface RewardAdInteractionListener {}
}
