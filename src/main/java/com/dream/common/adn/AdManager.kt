/*
 * Loads an ad for a placement through the ad network's shared manager, using the slot id from a
 * lazily made AdConfig. The caller's callback learns whether an ad arrived, and the native variant
 * also puts the ad view into a container.
 */
package com.dream.common.adn

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import ads.gromore.adn.GromoreAdnManager
import com.cyvalio.qcyldq.MultiCaseFactory
import com.dream.common.AppLog
import config.AdConfig

/** Shows the ads of the app's placements; [callback] is told whether an ad showed. */
object AdManager {
    @Suppress("UNCHECKED_CAST")
    private val adConfig by lazy(MultiCaseFactory(14)) as Lazy<AdConfig>

    /** An interstitial over [activity]. */
    fun showHalfScreenAd(placement: String, activity: Activity, callback: ((Boolean) -> Unit)?) {
        load(placement, adConfig.halfScreen) { callback?.invoke(it != null) }
    }

    /** A native ad inside [container], which stays hidden when there is none. */
    fun showInforStreamAd(placement: String, activity: Activity, container: ViewGroup, callback: ((Boolean) -> Unit)?) {
        // An ad that arrives but is not a View still counts as shown for the callback, while the
        // container stays hidden.
        load(placement, adConfig.inforStream) { ad ->
            container.visibility = if (ad is View) View.VISIBLE else View.GONE
            if (ad is View) container.addView(ad)
            callback?.invoke(ad != null)
        }
    }

    private fun load(placement: String, slotId: String, onAd: (Any?) -> Unit) {
        // A null ad is logged with the placement name before onAd runs.
        GromoreAdnManager.getInstance().loadAd(slotId) { ad ->
            if (ad == null) AppLog.logInfo("没有广告: $placement")
            onAd(ad)
        }
    }
}
