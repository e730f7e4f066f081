/*
 * Provides a base for screens that inflate their ViewBinding by reflection. onCreate finds the
 * binding class through bindingClass and calls its static inflate(LayoutInflater), then sets the
 * root as content. It installs an insets listener on getRootView and runs the init hooks in a
 * fixed order. bindingClass is shared with BaseFragment.
 */
package com.dream.baselib.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import com.cyvalio.qcyldq.base.view.MultiCaseListener
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * A screen on the view binding named by its type argument. Once the view is set, the hooks run in
 * this order: initViewModel, initView, bindListeners, observeData, initData.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding class must have a static inflate(LayoutInflater), or getMethod throws
        // NoSuchMethodException.
        binding = bindingClass(javaClass).getMethod("inflate", android.view.LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB
        setContentView(binding.root)
        // Returning null from getRootView skips the insets listener.
        getRootView()?.let { ViewCompat.setOnApplyWindowInsetsListener(it, MultiCaseListener(this, 11)) }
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

    fun startActivity(cls: Class<*>, intent: Intent = Intent()) {
        // setClass replaces any component already on the passed intent but keeps its extras and
        // flags.
        startActivity(intent.setClass(this, cls))
    }
}

/** The ViewBinding class a screen class names as a type argument of one of its superclasses. */
internal fun bindingClass(type: Class<*>): Class<*> {
    var current: Class<*>? = type
    while (current != null) {
        val generic = current.genericSuperclass
        if (generic is ParameterizedType) {
            // The first type argument that is a ViewBinding class wins, and a subclass's own
            // superclass is checked before those further up. For example, class A :
            // BaseActivity<ABinding>() yields ABinding.
            generic.actualTypeArguments.firstOrNull { it is Class<*> && ViewBinding::class.java.isAssignableFrom(it) }
                ?.let { return it as Class<*> }
        }
        current = current.superclass
    }
    // Reached when no superclass up to Object carries a binding argument. onCreate then fails with
    // IllegalStateException.
    error("$type names no ViewBinding")
}
