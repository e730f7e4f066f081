/*
 * First screen of the younger-mode setup. The header icon closes it, and the login text opens
 * Ugcp5YoungerEditVerifyActivity, where the code is entered.
 */
package com.cyvalio.qcyldq.model.younger

import android.view.View

import com.dream.baselib.base.BaseActivity
import com.cyvalio.qcyldq.databinding.Ugcp5ActivityYoungerOpenInputBinding

class Ugcp5YoungerOpenInputActivity : BaseActivity<Ugcp5ActivityYoungerOpenInputBinding>() {
    override fun getRootView(): View ?= binding.root


    override fun initViewModel() {
    }

    override fun initView() {
        with(binding.viewHeader) {
            titleText.text = ""
            icon.setOnClickListener { finish() }
        }
    }

    override fun initData() {
    }

    override fun bindListeners() {
        binding.youngerOpenInputLoginText.setOnClickListener {
            startActivity(Ugcp5YoungerEditVerifyActivity::class.java)
        }
    }

    override fun observeData() {
    }
}
