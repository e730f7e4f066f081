package com.cyvalio.qcyldq.model.younger

import android.view.View
import com.bumptech.glide.LKh0EzoKfrWrr_2
import com.dream.baselib.base.BaseActivity
import com.cyvalio.qcyldq.databinding.Ugcp5ActivityYoungerOpenConfirmBinding

class Ugcp5YoungerOpenConfirmActivity : BaseActivity<Ugcp5ActivityYoungerOpenConfirmBinding>() {
    override fun getRootView(): View ?= binding.root

    /**
     * Empty unless initData finds "intent_password" in the intent.
     */
    private var password: String = ""

    override fun initViewModel() {
    }

    override fun initView() {
        with(binding.viewHeader) {
            titleText.text = ""
            icon.setOnClickListener { finish() }
        }
    }

    override fun initData() {
        intent.getStringExtra("intent_password").let {
            // A missing extra only shows a message; the screen stays open with an empty password.
            if (it == null){
                LKh0EzoKfrWrr_2.m35x41MF2uEg8("密码错误")
            }else{
               password = it
            }
        }

    }

    override fun bindListeners() {
        binding.viewTitle.setOnClickListener { finish() }
    }

    override fun observeData() {
    }
}
