package com.example.basemodule.base

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.example.basemodule.base.utils.AdFlags
import com.example.basemodule.base.utils.BaseSharedPreferences
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * Base abstract activity that provides common functionality for all activities in the app.
 * This class implements [CoroutineScope] and is intended to be subclassed by all activities.
 *
 * - Handles layout inflation, coroutine job management, lifecycle, and network state.
 * - Integrates with Kotlin coroutines for background work.
 */
abstract class BaseActivity : AppCompatActivity(), CoroutineScope, View.OnClickListener {
    private val className = javaClass.simpleName
    /**
     * A SupervisorJob lets one failed child coroutine fail without cancelling its siblings.
     */
    private var job: Job = SupervisorJob()

    /**
     * Used to track current request code for activity results.
     * Use this property to keep track of the request code for your callback.
     */
    var requestCode: Int = 0

    /**
     * ActivityResultLauncher for handling results from started activities.
     */
    protected val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            dispatchActivityResult(this@BaseActivity, result)
        }

    companion object {
        /**
         * Reads requestCode at delivery time, so the value set before the most recent launch is
         * reported.
         */
        private fun dispatchActivityResult(activity: BaseActivity, result: ActivityResult) {
            activity.onActivityResultReceived(
                requestCode = activity.requestCode,
                resultCode = result.resultCode,
                data = result.data
            )
        }
    }

    open fun onPreCreate() = Unit

    /**
     * Returns the layout resource ID for the activity. return null if you are setting
     * content view in [BaseBindingActivity]
     * Must be implemented by subclasses. Return null of layout resource ID if you are using view binding.
     */
    abstract fun getLayoutResId(): Int?

    /**
     * onActivityResult callback for handling results from started activities.
     */
    open fun onActivityResultReceived(requestCode: Int, resultCode: Int, data: Intent?) = Unit

    /**
     * Called when a network connection is detected.
     * Override to implement custom behavior.
     */
    open fun onNetworkConnected() = Unit

    /**
     * Initializes views.
     * This should be implemented by subclasses.
     */
    open fun initViews() = Unit

    /**
     * Initializes data.
     * This should be implemented by subclasses.
     */
    open fun initData() = Unit

    /**
     * Initializes listeners.
     * This should be implemented by subclasses.
     */
    open fun initListeners() = Unit

    /**
     * Handles the back button in the action bar.
     */
    override fun onSupportNavigateUp(): Boolean {
        // Returning true marks up navigation as handled after the back action runs.
        onBackPressed()
        return true
    }

    fun getClassName(): String {
        return className
    }

    /**
     * Lifecycle method called when the activity is created.
     * Sets up the content view and initializes views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // onPreCreate runs before super.onCreate, so overrides can act before the framework sets
        // up the activity.
        onPreCreate()
        super.onCreate(savedInstanceState)
        // A null id means the subclass sets content itself; either way, setContentView is what
        // triggers the init hooks.
        getLayoutResId()?.also { setContentView(it) }
    }


    /**
     * Cancels all coroutine jobs when the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }

    /**
     * Resets the coroutine job when the activity is resumed.
     */
    override fun onResume() {
        super.onResume()
        // A fresh job only once the current one is cancelled, so onDestroy cancels every
        // coroutine launched before it.
        resetJob()
    }

    /**
     * Opens the subscription screen when the app comes back to the foreground,
     * depending on the ad state and the stored app open counter.
     */
    override fun onStart() {
        super.onStart()
        Log.d(
            className,
            "onStartkmjk: ${AdFlags.isInterstitialAdsOpen}===${AdFlags.isAdShowing}==${BaseSharedPreferences(this).activityOpen}"
        )
        Log.d(className, "onStart: IsInterstitialAdsOpen ${AdFlags.isInterstitialAdsOpen}")
        Log.d(className, "onStart: IsInterstitialAdsOpen 111 ${AdFlags.isSubscribed}")
        // isSubscribed must be exactly false; a null value skips the whole flow, as does an open
        // interstitial or a showing ad.
        if (AdFlags.isSubscribed == false && !AdFlags.isInterstitialAdsOpen && !AdFlags.isAdShowing) {
            if (BaseSharedPreferences(this).activityOpen) {
                // Class.forName throws ClassNotFoundException if this class is not packaged in the
                // app.
                val intent = Intent(
                    this,
                    Class.forName("cynevex.sound.effects.musicmixplayer.Activity.SubscriptionBackgroundActivity")
                )
                // A counter of 0 becomes 1 before any branch is checked, so a first start on day
                // one goes straight to the show branch.
                if (BaseSharedPreferences(this).firstTimeApp == 0) {
                    BaseSharedPreferences(this).firstTimeApp = BaseSharedPreferences(this).firstTimeApp + 1
                }
                if (BaseSharedPreferences(this).getoneday()) {
                    // Day-one sequence of firstTimeApp: 1, 2 and 3 each start the screen and step
                    // up by one; 4 steps to 5 without showing; 5 and above stay unchanged. The
                    // screen therefore shows at most three times on this path.
                    if (BaseSharedPreferences(this).firstTimeApp == 1) {
                        BaseSharedPreferences(this).firstTimeApp = BaseSharedPreferences(this).firstTimeApp + 1
                        // The "AppOpen" extra tells the started screen that it was opened from
                        // this base class.
                        intent.putExtra("AppOpen", "BaseActivity")
                        startActivity(intent)
                        Log.d(
                            className,
                            "onStart->:BaseSharedPreferences(this).firstTimeApp==1  App Open On Background->${BaseSharedPreferences(this).firstTimeApp}"
                        )
                    } else if (BaseSharedPreferences(this).firstTimeApp >= 4 && BaseSharedPreferences(this).firstTimeApp != 1) {
                        if (BaseSharedPreferences(this).firstTimeApp == 4) {
                            BaseSharedPreferences(this).firstTimeApp = BaseSharedPreferences(this).firstTimeApp + 1
                        }
                    } else if (BaseSharedPreferences(this).firstTimeApp == 3 || BaseSharedPreferences(this).firstTimeApp == 2) {
                        BaseSharedPreferences(this).firstTimeApp = BaseSharedPreferences(this).firstTimeApp + 1
                        intent.putExtra("AppOpen", "BaseActivity")
                        startActivity(intent)
                        Log.d(
                            className,
                            "onStart->: else App Open On Background->${BaseSharedPreferences(this).firstTimeApp}"
                        )
                    }
                } else if (BaseSharedPreferences(this).gettwoday()) {
                    Log.d(
                        className,
                        "onStart->:BaseSharedPreferences(this).Second day App Open On Background->${BaseSharedPreferences(this).firstTimeApp}"
                    )
                    if (BaseSharedPreferences(this).firstTimeApp == 1) {
                        BaseSharedPreferences(this).firstTimeApp = BaseSharedPreferences(this).firstTimeApp + 1
                        intent.putExtra("AppOpen", "BaseActivity")
                        startActivity(intent)
                    } else {
                        BaseSharedPreferences(this).firstTimeApp = BaseSharedPreferences(this).firstTimeApp + 1
                    }
                }
            }
        }
    }

    /**
     * Resets the coroutine job.
     */
    private fun resetJob() {
        if (job.isCancelled) job = SupervisorJob()
    }

    /**
     * Evaluated on each access, so launches after a resume attach to the new job and run on the
     * main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    /**
     * Initializes views, checks network, and sets up data and listeners.
     */
    private fun initAfterContentView() {
        // checkNetworkConnection sits between initViews and initData, so onNetworkConnected may
        // run before initData has loaded anything.
        initViews()
        checkNetworkConnection()
        initData()
        initListeners()
    }

    /**
     * Sets the content view and initializes after content view is set.
     *
     * @param layoutResID The resource ID of the layout to set.
     */
    override fun setContentView(layoutResID: Int) {
        // Each call re-runs all init hooks; calling setContentView twice runs them twice.
        super.setContentView(layoutResID)
        initAfterContentView()
    }

    /**
     * Sets the content view and initializes after content view is set.
     *
     * @param view The view to set as the content view.
     */
    override fun setContentView(view: View) {
        super.setContentView(view)
        initAfterContentView()
    }

    /**
     * Event handler for click events on views in this activity.
     */
    override fun onClick(v: View) = Unit



    /**
     * Checks the current network connection status and triggers [onNetworkConnected]
     * if a valid internet connection is available.
     */

    fun checkNetworkConnection() {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val connected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activeNetwork = cm.activeNetwork
            val networkCapabilities = cm.getNetworkCapabilities(activeNetwork)
            // On API 23 and above, a network counts only if it is validated, not merely active.
            networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true
        } else {
            @Suppress("DEPRECATION")
            try {
                cm.activeNetworkInfo?.run { isConnected && isAvailable } ?: false
            } catch (e: Exception) {
                false
            }
        }
        if (connected) onNetworkConnected()
    }



    class MessageDialogFragment : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // A missing title argument reads as 0, which leaves the dialog without a title;
            // requireArguments throws if no arguments were set.
            val titleId = requireArguments().getInt(ARG_TITLE_ID)
            val message = requireArguments().getString(ARG_MESSAGE)
            val builder = AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok) { di: DialogInterface, _: Int ->
                    dismiss()
                }
            if (titleId != 0) builder.setTitle(titleId)
            return builder.create()
        }

        companion object {
            private const val ARG_TITLE_ID = "title_id"
            private const val ARG_MESSAGE = "message"
        }
    }

}
