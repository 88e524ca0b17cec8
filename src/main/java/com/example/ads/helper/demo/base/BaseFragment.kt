/*
 * Base fragments inflate an optional layout id, then run initViews, initData and initListeners in
 * that order once the view exists. Each onResume checks connectivity and calls onNetworkConnected
 * only when a usable network is found. Results from activities started through
 * activityResultLauncher reach onActivityResultReceived along with requestCode.
 */
package com.example.ads.helper.demo.base

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

abstract class BaseFragment : Fragment(), View.OnClickListener {
    private val TAG = javaClass.simpleName
    /**
     * Set this before launching. The callback reports whatever it holds when the result arrives,
     * so a later launch overwrites an earlier code.
     */
    var requestCode: Int = 0

    protected val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onActivityResultReceived(requestCode, result.resultCode, result.data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A null layout id gives a null view, leaving view creation to an overriding subclass.
        return getLayoutResId()?.let { inflater.inflate(it, container, false) }
    }
    
    abstract fun getLayoutResId(): Int?

    open fun onActivityResultReceived(requestCode: Int, resultCode: Int, data: Intent?) = Unit

    override fun onResume() {
        super.onResume()
        checkNetworkConnection()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, null)
        initViews()
        initData()
        initListeners()
    }

    open fun initViews() = Unit
    open fun initData() = Unit
    open fun initListeners() = Unit

    fun getHostActivity(): FragmentActivity {
        return requireActivity()
    }

    fun checkNetworkConnection() {
        val connectivityManager = getHostActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val isConnected: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            // On API 23 and up, only a validated active network counts, and no network or
            // capabilities means false.
            capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true
        } else {
            @Suppress("DEPRECATION")
            try {
                connectivityManager.activeNetworkInfo?.let { it.isConnected && it.isAvailable } ?: false
            } catch (e: Exception) {
                false
            }
        }
        if (isConnected) onNetworkConnected()
    }

    open fun onNetworkConnected() = Unit
    override fun onClick(v: View) = Unit
}
