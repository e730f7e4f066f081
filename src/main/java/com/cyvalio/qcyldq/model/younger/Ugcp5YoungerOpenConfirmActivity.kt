/*
 * Second step of turning on younger mode. It takes the code passed in "intent_password" and asks
 * for it again in the PIN view. A full, matching entry stores YOUNGER_MODE as true and opens
 * HomeActivity in a new task that clears the old one. A full entry that does not match shows
 * "密码错误".
 */
package com.cyvalio.qcyldq.model.younger

import android.content.Intent
import android.view.View
import androidx.core.widget.addTextChangedListener
import com.dream.common.AppUtils
import com.dream.baselib.base.BaseActivity
import com.dream.baselib.utils.PrefsUtils
import com.cyvalio.qcyldq.databinding.Ugcp5ActivityYoungerOpenConfirmBinding
import com.cyvalio.qcyldq.model.home.HomeActivity
import prefs.PrefKeys

class Ugcp5YoungerOpenConfirmActivity : BaseActivity<Ugcp5ActivityYoungerOpenConfirmBinding>() {
    override fun getRootView(): View ?= binding.root

    /**
     * If the extra is missing, this stays empty, so no full entry can match and each attempt shows
     * the error.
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
        // A missing extra only shows a toast; the screen stays open.
        intent.getStringExtra("intent_password").let {
            if (it == null){
                AppUtils.toast("密码错误")
            }else{
               password = it
            }
        }

    }

    override fun bindListeners() {
        binding.viewTitle.setOnClickListener { finish() }
        // A full code equal to the one typed before turns younger mode on and starts the app afresh.
        binding.pinView.addTextChangedListener { code ->
            if (code?.length != binding.pinView.itemCount) return@addTextChangedListener
            if (code.toString() == password) {
                PrefsUtils.put(true, PrefKeys.YOUNGER_MODE)
                startActivity(HomeActivity::class.java, Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            } else {
                AppUtils.toast("密码错误")
            }
        }
    }

    override fun observeData() {
    }
}
