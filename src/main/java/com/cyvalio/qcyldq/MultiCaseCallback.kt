/*
 * A single callback type whose caseId selects the job: configuring the network client, logging,
 * storing or restoring policy links, logging download outcomes or building an intent. invoke
 * returns what the case produces, so callers can use the lock or Intent it builds. Most cases
 * return Unit.
 */
package com.cyvalio.qcyldq

import android.content.Context
import android.content.Intent
import com.dream.common.AppLog
import com.dream.baselib.network.NetworkConfig
import com.dream.baselib.network.upload.DownloadResult
import com.dream.baselib.utils.PrefsUtils
import com.dream.common.AppConfig
import com.dream.common.manager.AppLogTag
import com.dream.common.privacy.PrivacyManager
import com.cyvalio.qcyldq.model.home.HomeActivity
import config.PolicyConfig
import interceptor.RequestInterceptor
import java.util.concurrent.locks.ReentrantLock
import okhttp3.Interceptor
import privacy.PolicyStore
import util.Extensions

/**
 * One-argument dispatcher: value is cast to the type each case expects, so a value of the wrong
 * type throws ClassCastException; ids outside 3..12 do nothing.
 */
class MultiCaseCallback(val caseId: Int) :
    (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (caseId) {
        // Cases 3 and 4 build a new lock on every call, so two calls never share one.
        3 -> ReentrantLock()
        4 -> ReentrantLock()

        5 -> {
            (value as NetworkConfig).let {
                // Debug and release builds get different base urls. Interceptors are appended, so
                // running this case twice on one config adds them twice.
                it.baseUrl =
                    if (AppConfig.isDebug) "http://203.0.113.18:9999/" else "https://api.example/"
                it.interceptors += RequestInterceptor()
                // The response interceptor is optional and only added when its class is present
                if (PrefsUtils.classFinder.classExists("oooO0OOOoo.ResponseInterceptor")) {
                    val responseInterceptor = runCatching {
                        val constructor = Class.forName("oooO0OOOoo.ResponseInterceptor").getDeclaredConstructor()
                        // The constructor may be non-public, so access is opened before calling
                        // it.
                        constructor.isAccessible = true
                        constructor.newInstance()
                    }
                    responseInterceptor.exceptionOrNull()?.let { e ->
                        Extensions.log(
                            PrefsUtils.classFinder,
                            "reflecConstructorObj: 类 oooO0OOOoo.ResponseInterceptor 失败 $e "
                        )
                    }
                    // If construction failed, getOrNull gives null and this cast throws, so the
                    // error is logged first.
                    it.interceptors += responseInterceptor.getOrNull() as Interceptor
                }
            }
            Unit
        }

        6 -> Unit
        7 -> {
            // Only logs the string; a value that is not a String throws before anything is logged.
            val earningsInfo = value as String
            Extensions.log(
                AppLogTag,
                "earningsInfo: $earningsInfo"
            )
            Unit
        }
        8 -> {
            val policyLinks = value as PolicyConfig
            Extensions.log(
                AppLogTag,
                "getPolicyLinks: $policyLinks "
            )
            // The in-memory config is always replaced, even when the saved copy already matches.
            PrivacyManager.policyConfig = policyLinks
            val currentPolicyLinks = PolicyStore.loadSaved()
            // Saves only when nothing is stored yet or the stored copy differs, so an unchanged
            // config is not written again.
            if (currentPolicyLinks == null || currentPolicyLinks != policyLinks) {
                // The != check uses PolicyConfig's equality, which decides whether this write
                // happens.
                PrefsUtils.putObject(policyLinks, "PRIVACY_POLICY")
            }
            Extensions.log(
                AppLogTag,
                "getPolicyLinks: $policyLinks "
            )
            Unit
        }

        9 -> {
            // loadSaved may return null, as case 8 checks, so this can leave the in-memory policy
            // null.
            PrivacyManager.policyConfig = PolicyStore.loadSaved()
            Unit
        }

        // Case 10 requires a DownloadResult, while case 11 logs whatever it receives, including
        // null.
        10 -> AppLog.logInfo("下载成功: ${(value as DownloadResult).path}")
        11 -> AppLog.logInfo("下载失败: $value")

        12 -> {
            val context = value as Context
            // Only builds the intent; nothing here starts the activity.
            Intent(context, HomeActivity::class.java)
        }

        else -> Unit
    }
}
