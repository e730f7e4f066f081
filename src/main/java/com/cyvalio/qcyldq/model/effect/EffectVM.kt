/*
 * Holds the equalizer screen state as LiveData. Updates assign value directly, so they must run on
 * the main thread. The order of styleNameList follows EqualizerPreset.entries, and
 * EffectClickHandler indexes it by style position.
 */
package com.cyvalio.qcyldq.model.effect

import androidx.lifecycle.MutableLiveData
import com.dream.baselib.base.BaseViewModel
import com.cyvalio.music.base.service.EqualizerPreset
import equalizer.EqualizerSettings

class EffectVM : BaseViewModel() {
    val styleNameList = EqualizerPreset.entries.map { it.displayName }
    val isEnable    = MutableLiveData<Boolean>()
    val effectStylePos = MutableLiveData<Int>()
    val defaultEqualizerData = MutableLiveData<EqualizerSettings>()
    fun updateData(data: EqualizerSettings) {
        defaultEqualizerData.value = data
    }
    fun updateEnable(enable: Boolean) {
        isEnable.value = enable
    }
    fun updatePos(pos: Int) {
        effectStylePos.value = pos
    }
}
