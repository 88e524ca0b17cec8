/*
 * Fragments built on this class get their view from a subclass-made view binding instead of a
 * layout id, keep it in binding, and pass hide/show changes to a hook.
 */
package com.example.ads.helper.demo.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class BaseBindingFragment<VB : ViewBinding> : BaseFragment() {
    
    lateinit var binding: VB
    
    override fun getLayoutResId(): Int? = null // Not used since we override onCreateView
    
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = createBinding(inflater, container)
        return binding.root
    }
    
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The check skips the hook if hide or show happens before onCreateView, since reading
        // binding then would throw.
        if (::binding.isInitialized) onVisibilityChanged(hidden)
    }
    
    open fun onVisibilityChanged(hidden: Boolean) = Unit
}
