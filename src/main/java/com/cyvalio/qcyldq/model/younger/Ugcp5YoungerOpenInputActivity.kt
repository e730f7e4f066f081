package com.cyvalio.qcyldq.model.younger

import android.view.View

import com.dream.baselib.base.BaseActivity
import com.cyvalio.qcyldq.databinding.Ugcp5ActivityYoungerOpenInputBinding

/**
 * Second step of the flow: this screen, then the verify screen, then the confirm screen.
 */
class Ugcp5YoungerOpenInputActivity : BaseActivity<Ugcp5ActivityYoungerOpenInputBinding>() {
    override fun getRootView(): View ?= binding.rootLayout


    override fun initViewModel() {
    }

    override fun initView() {
        with(binding.header) {
            titleText.text = ""
            icon.setOnClickListener { finish() }
        }
    }

    override fun initData() {
    }

    override fun initListener() {
        // The hint text is the only way forward from this screen.
        binding.hintText.setOnClickListener {
            startActivity(Ugcp5YoungerEditVerifyActivity::class.java)
        }
    }

    override fun initObserver() {
    }
}
