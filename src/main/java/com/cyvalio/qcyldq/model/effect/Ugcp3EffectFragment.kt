/*
 * Drives the audio effect screen (an enable switch, two knobs, a style popup and an equalizer
 * view) around one shared EffectVM. User input goes into the view model, or out through
 * EffectSeekListener and EffectClickHandler with an integer code. View-model LiveData flows back
 * through observers into EffectClickHandler or the equalizer view. Saved preferences seed the
 * knobs in initView, and the enable flag and style position once the play service is ready.
 * onPause writes the knob states back.
 */
package com.cyvalio.qcyldq.model.effect

import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import com.dream.baselib.utils.PrefsUtils
import com.dream.common.adn.AdManager
import com.cyvalio.music.base.service.UgcpWySongPlayService
import com.cyvalio.qcyldq.base.view.BasePlayServiceFragment
import com.cyvalio.qcyldq.databinding.Ugcp3FragmentEffectBinding
import com.cyvalio.qcyldq.model.effect.widget.EffectStylePopup
import equalizer.EqualizerSettings
import kotlin.LazyThreadSafetyMode
import kotlin.lazy
import prefs.PrefKeys

class Ugcp3EffectFragment : BasePlayServiceFragment<Ugcp3FragmentEffectBinding>() {


    // 使用官方委托管理ViewModel
    val effectVM: EffectVM by run {
        val ownerDelegate: Lazy<ViewModelStoreOwner> =
            lazy(LazyThreadSafetyMode.NONE, ViewModelOwnerLambda(FragmentProviderLambda(this)))
        createViewModelLazy(
            EffectVM::class,
            ViewModelStoreLambda(ownerDelegate),
            ViewModelExtrasLambda(null, ownerDelegate),
            ViewModelFactoryLambda(this, ownerDelegate)
        )
    }

    override fun observeData() {
        observeEnableChange()
        observeStyleChange()
        observePresetChange()
    }

    override fun bindListeners() {
        binding.switchButton.setOnCheckedChangeListener(this::onEnableChanged)
        binding.titleText.setOnClickListener(this::showStylePopup)
    }

    override fun initView() {
        // 显示半屏插页广告
        AdManager.showHalfScreenAd("interstitial_ad_on_tab_3",requireActivity(), null)
        // 初始化控件状态
        binding.leftKnob.setStateNoEvent(PrefsUtils.getInt(PrefKeys.EFFECT_STYLE))
        // Saved levels are restored before the listeners below are attached, so restoring never
        // sets a strength.
        binding.rightKnob.setStateNoEvent(PrefsUtils.getInt(PrefKeys.EQUALIZER))
        // 低音增强 / 虚拟环绕: each knob sets its strength on the play service
        binding.leftKnob.progressListener = EffectSeekListener(this, 0)
        binding.rightKnob.progressListener = EffectSeekListener(this, 1)
    }
    override fun onPlayServiceReady(playService: UgcpWySongPlayService) {

        // Band changes reach the play service only after it is ready.
        binding.equalizerView.setOnEqualizerChangeListener { view, _, _ ->
            EffectClickHandler(this, 3)(view.getEqualizerData())
        }
        // The fragment is the lifecycle owner, so settings arrive only while it is started;
        // LiveData also delivers any value it already holds when observation begins.
        playService.equalizerSettingsData.observe(this) { EffectClickHandler(this, 0)(it) }
        // A missing flag reads as disabled; the saved style position is pushed only when enabled,
        // and otherwise effectVM keeps its own position.
        val isEnable = PrefsUtils.getBoolean(PrefKeys.ENABLED, false)
        effectVM.updateEnable(isEnable)
        if (isEnable) {
            val pos = PrefsUtils.getInt(PrefKeys.STYLE_POS)
            effectVM.updatePos(pos)
        }
    }
    /**
     * 观察均衡器启用状态
     */
    private fun observeEnableChange() {
        effectVM.isEnable.observe(this, Observer<Boolean> { EffectClickHandler(this, 1)(it) })
    }

    /**
     * 观察音效风格变化
     */
    private fun observeStyleChange() {
        effectVM.effectStylePos.observe(this, Observer<Int> { EffectClickHandler(this, 2)(it) })
    }

    /**
     * 观察预设模式变化
     */
    private fun observePresetChange() {
        effectVM.defaultEqualizerData.observe(this, Observer<EqualizerSettings> {
            binding.equalizerView.setEqualizerData(it)
        })
    }

    /**
     * 处理均衡器启用开关
     */
    private fun onEnableChanged(button: CompoundButton, isChecked: Boolean) {
        effectVM.updateEnable(isChecked)
    }

    /**
     * 处理操作按钮点击
     */
    private fun showStylePopup(view: View) {
        EffectStylePopup(requireContext(), effectVM.styleNameList).apply {
            // Inside apply, this is the popup, so the fragment is named explicitly; the chosen
            // style goes to the handler with code 4.
            onStyleSelected = { EffectClickHandler(this@Ugcp3EffectFragment, 4)(it) }
        }.show()
    }


    override fun onPause() {
        super.onPause()
        // 界面不可见时保存当前设置
        PrefsUtils.putInt(binding.leftKnob.getState(), PrefKeys.EFFECT_STYLE)
        PrefsUtils.putInt(binding.rightKnob.getState(), PrefKeys.EQUALIZER)
    }

}
