package com.cyvalio.qcyldq.model.younger

import android.view.View

import com.bumptech.glide.LKh0EzoKfrWrr_2
import com.dream.baselib.base.BaseActivity
import com.dream.baselib.utils.PrefsUtils
import com.dream.common.adn.AdManager
import com.cyvalio.qcyldq.databinding.Ugcp5ActivityYoungerViewBinding
import playback.PlayConstants

class Ugcp5YoungerViewActivity : BaseActivity<Ugcp5ActivityYoungerViewBinding>() {
    override fun getRootView(): View? = binding.rootLayout


    override fun initViewModel() {
    }

    override fun initView() {
        AdManager.showHalfScreenAd("ad_interstitial_on_younger_view", this,null)
        with(binding.header) {
            titleText.text = "青少年模式"
            icon.setOnClickListener { finish() }
        }
    }

    override fun initData() {
        // Defaults to off when the preference was never stored. Exactly one side layout is
        // visible, and INVISIBLE keeps its space so the layout does not shift.
        if (PrefsUtils.getBoolean(PlayConstants.YOUNGER_MODE, false)) {
            binding.countText.text = "青少年模式已开启"
            binding.rightLayout.visibility = View.INVISIBLE
            binding.leftLayout.visibility = View.VISIBLE
        }else{
            binding.countText.text = "青少年模式未开启"
            binding.rightLayout.visibility = View.VISIBLE
            binding.leftLayout.visibility = View.INVISIBLE
        }
    }

    override fun initListener() {
        // Starts the flow through the input, verify and confirm screens.
        binding.valueText.setOnClickListener {
            startActivity(Ugcp5YoungerOpenInputActivity::class.java)
        }

        binding.row1Layout.setOnClickListener {
            Ugcp5YoungerPopup(this).apply {
                // The action is empty, so the right button leaves the popup open and changes
                // nothing.
                rightButtonAction = {}
            }.show()
        }
        binding.row2Layout.setOnClickListener {
            LKh0EzoKfrWrr_2.m35x41MF2uEg8("功能升级中")
        }
    }

    override fun initObserver() {
    }
}
