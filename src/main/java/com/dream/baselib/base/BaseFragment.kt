/*
 * Provides a base for tabs that inflate their ViewBinding by reflection in onCreateView, using
 * BaseActivity's bindingClass lookup. The init hooks then run from onViewCreated.
 */
package com.dream.baselib.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.cyvalio.qcyldq.base.view.MultiCaseListener
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * A tab on the view binding named by its type argument. Once the view exists, the hooks run in
 * this order: initViewModel, initView, bindListeners, observeData, initData.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    lateinit var binding: VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Uses the three-argument inflate with attachToParent false, because the fragment manager
        // attaches the returned root itself.
        binding = bindingClass(javaClass)
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as VB
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The hooks run on each view creation, so a rebuilt view gets its listeners set again on
        // the new binding.
        getRootView()?.let { ViewCompat.setOnApplyWindowInsetsListener(it, MultiCaseListener(this, 0)) }
        initViewModel()
        initView()
        bindListeners()
        observeData()
        initData()
    }

    /** The view kept clear of the status bar. */
    open fun getRootView(): View? = binding.root

    open fun initViewModel() {}

    open fun initView() {}

    open fun bindListeners() {}

    open fun observeData() {}

    open fun initData() {}

    /** Opens the screen [T], with the extras [extras] puts in. */
    inline fun <reified T : Activity> startActivity(extras: Intent.() -> Unit = {}) {
        // requireContext throws when the fragment is not attached. extras runs on the new intent
        // before it is sent.
        startActivity(Intent(requireContext(), T::class.java).apply(extras))
    }
}
