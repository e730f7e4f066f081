/*
 * Checks how app code handles answers from outside SDK classes: the Ks full-video loader, the
 * bidding win notice, the reference drain, the live plugin's init task and the JSON shape of three
 * request models. Loaders are wrapped in KsFullVideoAdLoader or LoaderHolder, and their results
 * are read back through fail codes and listener state. UiDispatchTask is run inline or on its own
 * thread. Two classes are reached only by name through reflection and built with their single
 * declared constructor.
 */
package com.cyvalio.qcyldq

import app.ads.task.KsFullVideoAdLoader
import app.ads.task.LoaderHolder
import app.ads.task.UiDispatchTask
import app.model.EarningsInfoRequest
import app.model.OpinionFeedbackRequest
import app.model.TrackCollectRequest
import bidding.BiddingAd
import com.bytedance.android.live.base.api.ILiveHostContextParam
import com.bytedance.android.live.base.api.ILiveInitCallback
import com.bytedance.android.openliveplugin.LivePluginHelper
import com.bytedance.msdk.adapter.ks.KsFullVideoLoader
import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.kwad.sdk.api.KsFullScreenVideoAd
import com.kwad.sdk.api.KsLoadManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import queueworker.ReferenceCleaner

@RunWith(RobolectricTestRunner::class)
class OutsideSdkTest {
    @Test
    fun theKsFullVideoLoaderRefusesABadIdAndAsksTheSdkForAGoodOne() {
        val bad = KsFullVideoLoader("slot-a")
        KsFullVideoAdLoader(bad).loadAd(MediationAdSlotValueSet())
        // The test expects "slot-a" to be turned down with 80001 in the loader. The numeric id
        // reaches the load call and comes back with ERROR_NO_AD.
        assertEquals(80001, bad.lastFailCode)

        val good = KsFullVideoLoader("4000012")
        KsFullVideoAdLoader(good).loadAd(MediationAdSlotValueSet())
        assertEquals(KsLoadManager.ERROR_NO_AD, good.lastFailCode)
    }

    @Test
    fun destroyDetachesTheLoadedAdOnTheMainThread() {
        val listeners = mutableListOf<KsFullScreenVideoAd.FullScreenVideoAdInteractionListener?>()
        // The ad records each interaction listener it is given, so the list shows what destroy
        // left set.
        val ad = KsFullScreenVideoAd { listeners += it }
        val holder = LoaderHolder(KsFullVideoAdLoader(KsFullVideoLoader("1")), MediationAdSlotValueSet(), Any())
        holder.loadListener.onFullScreenVideoAdLoad(ad)
        holder.destroy()
        // The assertions come after the main looper runs its queue, so work that destroy posts
        // there is counted: the test expects one null listener and no held ad.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(null), listeners)
        assertNull(holder.fullScreenVideoAd)
    }

    @Test
    fun theWinNoticeSendsTheCpmTruncated() {
        var price = -1
        // 12.9 must reach the callback as 12, cut toward zero rather than rounded to 13.
        UiDispatchTask(BiddingAd({ price = it }, 12.9), 15).run()
        assertEquals(12, price)
    }

    @Test
    fun anInterruptEndsTheReferenceDrain() {
        val drain = Thread(UiDispatchTask(ReferenceCleaner(), 10)).apply { start() }
        drain.interrupt()
        // join gives up after two seconds, so a drain that kept running past the interrupt would
        // fail the isAlive check.
        drain.join(2_000)
        assertFalse(drain.isAlive)
    }

    @Test
    fun liveInitRegistersTheCallbackAddsTheStopExtraOnlyWithItsFlagAndCallsTheFacade() {
        val failures = mutableListOf<String>()
        val callback = ILiveInitCallback { failures += it }
        // Built by binary name. The constructor takes the callback, builder, application, app id
        // and flag, in that order.
        val init = Class.forName("com.bytedance.android.openliveplugin.LivePluginHelper\$1").declaredConstructors.single()
            .apply { isAccessible = true }
        listOf(false, true).forEach { stop ->
            LivePluginHelper.setStopAppLogOnEnterBackground(stop)
            val builder = ILiveHostContextParam.Builder()
            // Cleared on each pass, so the on pass cannot succeed on the off pass's failure.
            failures.clear()
            (init.newInstance(callback, builder, RuntimeEnvironment.getApplication(), "app-1", stop) as Runnable).run()
            assertEquals(if (stop) mapOf("stop_applog_on_background" to "1") else null, builder.hostInitExtra)
            // The facade's answer reaches the registered callback.
            assertTrue(failures.isNotEmpty())
        }
    }

    @Test
    fun theSecurityLookupDecodesNothingAndReturnsNull() {
        val lookup = Class.forName("ms.bz.bd.c.Pgl.z").declaredConstructors.single().apply { isAccessible = true }
        assertNull((lookup.newInstance() as pblz.pgla).lookup(null, ""))
    }

    @Test
    fun requestsUseTheirDeclaredJsonNames() {
        // The "ks" platform given to the constructor is expected to be overwritten to "csj" and
        // the tag set before Gson writes the fields in the order shown.
        val earnings = EarningsInfoRequest("ks", 1.5, "video", adShowId = "s1").apply {
            uid = "u1"
            setCsjPlatform()
            setUninstall()
        }
        assertEquals(
            """{"adPlatform":"csj","amount":1.5,"type":"video","tag":"uninstall","adShowId":"s1","uid":"u1"}""",
            Gson().toJson(earnings)
        )
        // Comparing key sets checks the declared JSON names without depending on values or field
        // order.
        val json = { it: Any -> JsonParser.parseString(Gson().toJson(it)).asJsonObject.keySet() }
        assertEquals(setOf("androidVersion", "clickTime", "model"), json(TrackCollectRequest("15", 1L, "m")))
        assertEquals(setOf("content", "graph", "phone", "username"), json(OpinionFeedbackRequest("c", true, "p")))
    }
}
