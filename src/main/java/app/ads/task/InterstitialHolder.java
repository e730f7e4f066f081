/*
 * Carries one KsInterstitialAd in a public field that stays null until a caller assigns it.
 */
package app.ads.task;

import com.kwad.sdk.api.KsInterstitialAd;

public final class InterstitialHolder {
    public KsInterstitialAd interstitialAd;
}
