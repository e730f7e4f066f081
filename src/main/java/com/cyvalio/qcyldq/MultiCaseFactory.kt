/*
 * A no-argument factory that builds shared objects by caseId: handlers, coroutine scopes, Gson,
 * the Android keystore, a key name, the Retrofit API, the ad config, repositories, adapters and
 * view models. Callers pass instances to lazy, so each object is built once per lazy holder. Every
 * invoke builds a fresh object; 24 and 28, for example, both give a new NetVM. Several cases read
 * app-wide singletons, so they must run after those are set up.
 */
package com.cyvalio.qcyldq

import android.os.Handler
import android.os.Looper
import api.ApiService
import com.dream.baselib.network.NetworkClient
import com.dream.baselib.utils.AppHolder
import com.dream.baselib.utils.GsonHolder
import com.dream.baselib.utils.HashUtils
import com.dream.baselib.utils.PrefsUtils
import com.google.gson.GsonBuilder
import com.cyvalio.qcyldq.base.databse.vm.DatabaseVM
import com.cyvalio.music.base.net.NetVM
import com.cyvalio.qcyldq.model.effect.widget.EffectStyleAdapter
import com.cyvalio.qcyldq.model.feed.discover.adapter.Ugcp2StyleAdapter
import com.cyvalio.qcyldq.model.feed.home.adapter.Ugcp1DecorateNecmSongAdapter
import com.cyvalio.qcyldq.model.feed.home.adapter.Ugcp1DecorateNecmSongEditAdapter
import config.AdConfig
import google.encryp.credential.Verify
import java.security.KeyStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import retrofit2.Retrofit
import util.Extensions

/**
 * Each instance is a no-argument factory: caseId picks what invoke builds, and any id outside
 * 7..28 falls to the last branch and yields a new DatabaseVM.
 */
class MultiCaseFactory(val caseId: Int) : () -> Any? {
    override fun invoke(): Any? = when (caseId) {
        // Each call gives a new Handler, and all of them post to the main thread.
        7 -> Handler(Looper.getMainLooper())
        // CoroutineScope adds a Job when the context has none, so scope 8 can also be cancelled as
        // a whole; case 9 passes the element from Extensions.createJob instead.
        8 -> CoroutineScope(Dispatchers.IO + AppHolder.exceptionHandler)
        9 -> CoroutineScope(
            Extensions.createJob() + Dispatchers.IO + AppHolder.exceptionHandler
        )
        // A default-settings Gson, a new instance separate from the one GsonHolder provides.
        10 -> GsonBuilder().create()
        11 -> {
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            // The keystore must be loaded before use; AndroidKeyStore takes null here because it
            // reads no stream or password.
            keyStore.load(null)
            keyStore
        }
        // The key name is this prefix joined with a hash of the two Verify values, so it changes
        // if either value changes.
        12 -> "log_encryption_key-" + HashUtils.hash(Verify.appIdentity(AppHolder.getAppContext()) + Verify.keySalt())

        13 -> {
            // Fails fast when the client was not set up before this case runs, instead of handing
            // back null.
            val retrofit: Retrofit = NetworkClient.retrofit
                ?: throw IllegalStateException("NetworkClient未初始化")
            // Each call creates a new ApiService proxy from the one shared Retrofit.
            retrofit.create(ApiService::class.java)
        }
        14 -> {
            // Stored JSON that parses always wins over the metadata values.
            val existingAppLocation = PrefsUtils.getString("ad_location")
            var appLocation: AdConfig? = null
            // An empty stored string skips parsing, and a failed parse is only logged, so both
            // cases fall through to the build below.
            if (existingAppLocation.isNotEmpty()) {
                try {
                    appLocation =
                        GsonHolder.fromJson(existingAppLocation, AdConfig::class.java)
                } catch (e: Exception) {
                    Extensions.log(
                        PrefsUtils.TAG,
                        "解析对象失败: ad_location $e"
                    )
                }
            }
            // A config built from metadata is not written back to preferences here, so each call
            // with nothing stored reads the metadata again.
            if (appLocation == null) {
                // Nothing stored yet: build the config from the app's own ad ids
                val appId = PrefsUtils.metaReader.getConfigValue(AppHolder.getAppContext(), "AD_APP_ID")
                val fullScreen = PrefsUtils.metaReader.getConfigValue(AppHolder.getAppContext(), "AD_FULL_SCREEN")
                val motivationalVideo =
                    PrefsUtils.metaReader.getConfigValue(AppHolder.getAppContext(), "AD_MOTIVATIONAL_VIDEO")
                val halfScreen = PrefsUtils.metaReader.getConfigValue(AppHolder.getAppContext(), "AD_HALF_SCREEN")
                val banner = PrefsUtils.metaReader.getConfigValue(AppHolder.getAppContext(), "AD_BANNER")
                val inforStream = PrefsUtils.metaReader.getConfigValue(AppHolder.getAppContext(), "AD_INFOR_STREAM")
                // Argument order matters: fullScreen fills two slots and halfScreen three, so keep
                // these positions in step with the AdConfig constructor.
                AdConfig(
                    appId,
                    banner,
                    inforStream,
                    fullScreen,
                    fullScreen,
                    halfScreen,
                    halfScreen,
                    halfScreen,
                    motivationalVideo
                )
            } else {
                appLocation
            }
        }

        // Builds nothing and only returns Unit.
        15 -> Unit

        // These repositories come from DatabaseVM's factory methods, while cases 20 and 22 call
        // the repository constructors directly.
        16 -> DatabaseVM.createLikeRepository()
        17 -> DatabaseVM.createDownloadRepository()
        18 -> DatabaseVM.createPlayHistoryRepository()

        19 -> com.cyvalio.music.base.net.NetRepo()
        20 -> com.cyvalio.qcyldq.base.databse.repo.PlayHistoryRepository()
        21 -> Ugcp1DecorateNecmSongEditAdapter(true)
        22 -> com.cyvalio.qcyldq.base.databse.repo.DownloadRepository()
        23 -> EffectStyleAdapter()

        // View models built here are plain constructor calls, so each one lives as long as
        // whatever holds its lazy.
        24 -> NetVM()
        25 -> DatabaseVM()
        26 -> Ugcp2StyleAdapter()
        27 -> Ugcp1DecorateNecmSongAdapter()
        28 -> NetVM()
        else -> DatabaseVM()
    }
}
