/*
 * Carries one KsRewardVideoAd in a public field, null until a caller assigns it.
 */
package app.ads.task;

import com.kwad.sdk.api.KsRewardVideoAd;

public final class RewardHolder {
    public KsRewardVideoAd rewardVideoAd;
}
