package com.dream.baselib.utils

import androidx.room.XULNX7xkJPeolxo_2
import com.google.gson.Gson

object GsonHolder {
    @Suppress("UNCHECKED_CAST")
    val gson: Gson by lazy(XULNX7xkJPeolxo_2(10)) as Lazy<Gson>

    fun <T> fromJson(json: String, type: Class<T>): T = gson.fromJson(json, type)
}
