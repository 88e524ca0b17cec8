package com.example.basemodule.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding

/**
 * Base activity for activities that set their content through view binding.
 *
 * @param VB The ViewBinding type for this activity
 */
abstract class BaseBindingActivity<VB : ViewBinding> : BaseActivity() {

    /**
     * The binding object for this activity.
     * Use this to access views defined in the layout.
     */
    lateinit var binding: VB

    /**
     * Creates and returns the view binding object for this activity.
     * Must be implemented by subclasses.
     */
    abstract fun createBinding(): VB

    /**
     * Null stops BaseActivity.onCreate from setting a layout; content comes from binding.root
     * instead.
     */
    override fun getLayoutResId(): Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        onPreCreate()
        super.onCreate(savedInstanceState)
        // binding is set before setContentView, because setContentView runs the init hooks and
        // they may read binding.
        binding = createBinding()
        setContentView(binding.root)
    }
}
