/*
 * A base fragment that gives subclasses a SubscriptionPreferences built in onCreate from the host
 * context.
 */
package com.valrero.vision.subscription.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.prefs.SubscriptionPreferences

open class BaseSubFragment : Fragment() {

    lateinit var subscriptionManager: SubscriptionPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireContext throws if the fragment is not attached.
        subscriptionManager = SubscriptionPreferences(requireContext())

    }

}
