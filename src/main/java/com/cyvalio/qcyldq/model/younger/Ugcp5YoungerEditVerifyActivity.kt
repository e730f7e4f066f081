/*
 * Watches the PIN field and, once its text equals the fixed code "5147", shows that code in a
 * toast and opens Ugcp5YoungerOpenConfirmActivity with it in the "intent_password" extra; the
 * header icon closes the screen.
 */
package com.cyvalio.qcyldq.model.younger

import android.content.Intent
import android.view.View

import androidx.core.widget.addTextChangedListener
import com.dream.common.AppUtils
import com.dream.baselib.base.BaseActivity
import com.cyvalio.qcyldq.databinding.Ugcp5ActivityYoungerEditVerifyBinding

class Ugcp5YoungerEditVerifyActivity : BaseActivity<Ugcp5ActivityYoungerEditVerifyBinding>() {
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
        binding.pinView.addTextChangedListener { char ->
            if (!char.isNullOrBlank()){
                // The check runs on every text change, so text that is shorter, longer or
                // different from "5147" does nothing and shows no message.
                if (char.toString() == "5147"){
                    AppUtils.toast(char.toString())
                    startActivity(Ugcp5YoungerOpenConfirmActivity::class.java, intent = Intent().apply {
                        putExtra("intent_password","5147")
                    })
                }

            }
        }
    }

    override fun observeData() {
    }

}
