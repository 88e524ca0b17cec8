package com.subkit.library.android.core.base.common.shared.helpers.view

import android.view.View

/**
 * Click and visibility helpers for the paywalls, as plain calls and as View extensions.
 */
object ClickHelper {
    @JvmStatic
    fun setClickListener(view: View, action: () -> Unit) {
        view.setOnClickListener { action() }
    }

    @JvmName("setClickListenerOn")
    fun View.setClickListener(action: () -> Unit) = setClickListener(this, action)

    fun View.show() {
        visibility = View.VISIBLE
    }
}
