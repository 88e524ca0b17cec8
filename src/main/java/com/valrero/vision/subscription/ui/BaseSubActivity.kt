/*
 * A base activity that creates a SubscriptionPreferences in onCreate and exposes it to subclasses
 * as subscriptionManager.
 */
package com.valrero.vision.subscription.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.prefs.PreferenceKeys as SubscriptionKeys
import app.prefs.SubscriptionPreferences

open class BaseSubActivity : AppCompatActivity() {

    /**
     * Reading this before onCreate runs throws UninitializedPropertyAccessException.
     */
    lateinit var subscriptionManager: SubscriptionPreferences
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        subscriptionManager = SubscriptionPreferences(this)
        subscriptionManager.readBoolean(SubscriptionKeys.getSubscribedKey(), false)
    }
}
