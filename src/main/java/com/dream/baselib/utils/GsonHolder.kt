/*
 * Holds the app's one lazily made Gson and parses JSON into a given class with it.
 */
package com.dream.baselib.utils

import com.cyvalio.qcyldq.MultiCaseFactory
import com.google.gson.Gson

object GsonHolder {
    @Suppress("UNCHECKED_CAST")
    val gson: Gson by lazy(MultiCaseFactory(10)) as Lazy<Gson>

    fun <T> fromJson(json: String, type: Class<T>): T = gson.fromJson(json, type)
}
