/*
 * Younger-mode status screen. On setup it shows a half-screen ad. It then reads YOUNGER_MODE to
 * label the mode as on or off and shows only one of the two button layouts. The template entry
 * starts setup at Ugcp5YoungerOpenInputActivity, the provider entry opens Ugcp5YoungerPopup, and
 * the real-name entry only shows a toast.
 */
package com.cyvalio.qcyldq.model.younger

import android.view.View

import com.dream.common.AppUtils
import com.dream.baselib.base.BaseActivity
import com.dream.baselib.utils.PrefsUtils
import com.dream.common.adn.AdManager
import com.cyvalio.qcyldq.databinding.Ugcp5ActivityYoungerViewBinding
import prefs.PrefKeys

class Ugcp5YoungerViewActivity : BaseActivity<Ugcp5ActivityYoungerViewBinding>() {
    override fun getRootView(): View? = binding.root


    override fun initViewModel() {
    }

    override fun initView() {
        AdManager.showHalfScreenAd("ad_interstitial_on_younger_view", this,null)
        with(binding.viewHeader) {
            titleText.text = "青少年模式"
            icon.setOnClickListener { finish() }
        }
    }

    override fun initData() {
        // The default is false when the key was never stored, so that case shows the off state.
        // INVISIBLE keeps the hidden layout's space.
        if (PrefsUtils.getBoolean(PrefKeys.YOUNGER_MODE, false)) {
            binding.younger2.text = "青少年模式已开启"
            binding.youngerButtonLayoutRight.visibility = View.INVISIBLE
            binding.youngerButtonLayoutLeft.visibility = View.VISIBLE
        }else{
            binding.younger2.text = "青少年模式未开启"
            binding.youngerButtonLayoutRight.visibility = View.VISIBLE
            binding.youngerButtonLayoutLeft.visibility = View.INVISIBLE
        }
    }

    override fun bindListeners() {
        binding.youngerTemplate.setOnClickListener {
            startActivity(Ugcp5YoungerOpenInputActivity::class.java)
        }

        binding.youngerProvider.setOnClickListener {
            Ugcp5YoungerPopup(this).apply {
                // With an empty action, the right button does nothing; only the left button and
                // cancel text close the popup.
                rightButtonAction = {}
            }.show()
        }
        binding.youngerRealName.setOnClickListener {
            AppUtils.toast("功能升级中")
        }
    }

    override fun observeData() {
    }
}
