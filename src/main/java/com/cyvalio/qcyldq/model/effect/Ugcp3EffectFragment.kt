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
import kotlin.LazyThreadSafetyMode
import kotlin.lazy
import com.cyvalio.qcyldq.model.effect.EffectPrefs

class Ugcp3EffectFragment : BasePlayServiceFragment<Ugcp3FragmentEffectBinding>() {


    companion object {
        /**
         * The preset selector state set whenever new default band levels arrive.
         */
        private const val DEFAULT_VALUE = 0
    }

    // 使用官方委托管理ViewModel
    private val effectVM: EffectVM by run {
        // The fragment is its own owner, so EffectVM lives in this fragment's ViewModelStore.
        val ownerDelegate: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { this }
        createViewModelLazy(
            EffectVM::class,
            ViewModelStoreLambda(ownerDelegate),
            ViewModelExtrasLambda(null, ownerDelegate),
            ViewModelFactoryLambda(this, ownerDelegate)
        )
    }

    override fun observeViewModel() {
        observeEnableChange()
        observeStyleChange()
        observePresetChange()
    }

    override fun bindListeners() {
        binding.enableSwitch.setOnCheckedChangeListener(this::onEnableChanged)
        binding.actionButton.setOnClickListener(this::handleAction)
    }

    override fun initViewState() {
        // 显示半屏插页广告
        AdManager.showHalfScreenAd("interstitial_ad_on_tab_3",requireActivity(), null)
        // 初始化控件状态
        binding.styleView.setStateNoEvent(PrefsUtils.getInt(EffectPrefs.EFFECT_STYLE))
        // Saved selections are restored before the listeners below are attached, so restoring
        // never calls updateEffect or updatePos.
        binding.presetView.setStateNoEvent(PrefsUtils.getInt(EffectPrefs.EQUALIZER))
        // 监听音效风格变化
        binding.styleView.setOnStateChanged { _, i, _ ->
            effectVM.updateEffect(i)
        }

        // 监听预设均衡器变化
        binding.presetView.setOnStateChanged { _, i, _ ->
            effectVM.updatePos(i)
        }
    }
    override fun onPlayServiceReady(playService: UgcpWySongPlayService) {

        // Band changes reach the view model only after the play service is ready.
        binding.equalizerView.setOnEqualizerChangeListener { _, i, i2 ->
            effectVM.updateEq(i, i2)
        }
        val isEnable = PrefsUtils.getBoolean(EffectPrefs.ENABLED, false)
        effectVM.updateEnable(isEnable)
        if (isEnable) {
            // The saved position is reapplied only when the equalizer was left enabled.
            val pos = PrefsUtils.getInt(EffectPrefs.EFFECT_POS)
            effectVM.updatePos(pos)
        }
    }
    override fun onServiceConnected() {

    }
    override fun onServiceDisconnected() {

    }

    override fun getContentView(): View = binding.root

    /**
     * 观察均衡器启用状态
     */
    private fun observeEnableChange() {
        effectVM.isEnable.observe(this, Observer<Boolean> {
            binding.enableSwitch.isChecked = it
        })
    }

    /**
     * 观察音效风格变化
     */
    private fun observeStyleChange() {
        effectVM.effectStylePos.observe(this, Observer<Int> {
            binding.styleView.setStateNoEvent(it)
        })
    }

    /**
     * 观察预设模式变化
     */
    private fun observePresetChange() {
        effectVM.defaultEqualizerData.observe(this, Observer<List<Int>> {
            // Any new band levels reset the preset selector to DEFAULT_VALUE (0).
            binding.presetView.setStateNoEvent(DEFAULT_VALUE)
            binding.equalizerView.updateFrequencyBandLevel(it)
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
    private fun handleAction(view: View) {
    }


    override fun onPause() {
        super.onPause()
        // 界面不可见时保存当前设置
        PrefsUtils.putInt(binding.styleView.getState(), EffectPrefs.EFFECT_STYLE)
        PrefsUtils.putInt(binding.presetView.getState(), EffectPrefs.EQUALIZER)
    }

}
