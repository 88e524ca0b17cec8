/*
 * Shows a user's saved creations as four pages in a ViewPager, with a row of text tabs and
 * selection icons above it. onCreate looks up the views, creates a progress dialog and starts
 * CreationLoadTask. The task's onPostExecute builds the FragmentTabAdapter with one
 * Creation_list_Fragment per category, wires each tab to a page index and registers
 * PageChangeListener. That listener restyles the tabs and title whenever the page changes. Back
 * presses consult the shared AdState flags, and the on-screen back button is throttled to one
 * accepted click per two seconds.
 */
package cynevex.sound.effects.musicmixplayer.Activity

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.os.AsyncTask
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import app.adapter.FragmentTabAdapter
import com.example.basemodule.base.BaseActivity
import cynevex.sound.effects.musicmixplayer.Fragment.Creation_list_Fragment
import cynevex.sound.effects.musicmixplayer.R
import app.ads.AdState

/**
 * View fields are nullable and filled in onCreate; the click handlers and the page listener
 * dereference them with !!, so they assume onCreate has already run.
 */
class Activity_MY_Creation : BaseActivity() {
    /**
     * Stays null until CreationLoadTask.onPostExecute creates it; onBackPressed later hands this
     * same instance back to the ViewPager.
     */
    var pagerAdapter: FragmentTabAdapter? = null
    private var drumPadTab: TextView? = null
    private var cyneVexTab: TextView? = null
    private var ringtoneTab: TextView? = null
    private var myMusicTab: TextView? = null
    private var viewPager: ViewPager? = null
    private var drumPadIcon: ImageView? = null
    private var cyneVexIcon: ImageView? = null
    private var ringtoneIcon: ImageView? = null
    private var myMusicIcon: ImageView? = null
    private var backButton: ImageView? = null
    private var titleView: TextView? = null
    private var progressDialog: ProgressDialog? = null
    /**
     * SystemClock.elapsedRealtime() value, in milliseconds, of the last back-button click that was
     * let through; 0 until the first one.
     */
    private var lastBackPressTime: Long = 0
    /**
     * Sets the given bits with OR when on is true, otherwise clears them with AND of the inverse;
     * e.g. flags 0b0110 with bits 0b0100 and on false gives 0b0010. The params are written back
     * through setAttributes so the window applies them.
     */
    fun setWindowFlag(bits: Int, on: Boolean) {
        val win = getWindow()
        val winParams = win.getAttributes()
        if (on) {
            winParams.flags = winParams.flags or bits
        } else {
            winParams.flags = winParams.flags and bits.inv()
        }
        win.setAttributes(winParams)
    }

    /**
     * On API 19–20 only, the translucent-status flag is set. From 19 up, content is laid out
     * behind the status bar. From 21 up, the translucent flag is cleared again and the bar colour
     * is made transparent, so on 21+ both of the later branches run.
     */
    fun setStatusBarTransparent() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true)
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            )
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
            window.setStatusBarColor(android.graphics.Color.TRANSPARENT)
        }
    }


    override fun getLayoutResId(): Int? {
        return R.layout.grwinft_activity_my_creation;
    }

    /**
     * When AdState.adFlag is false this is an ordinary back press that leaves the activity;
     * otherwise the press is consumed to refresh the pages and reset both AdState flags, so the
     * next press exits.
     */
    override fun onBackPressed() {
        if (AdState.adFlag == false) {
            super.onBackPressed()
        } else {
            // Rebind the adapter to refresh the pages, keeping the current position
            val currentPosition = viewPager!!.getCurrentItem()
            // setAdapter moves the pager back to page 0, which is why the position is saved before
            // this call and restored after it.
            viewPager!!.setAdapter(pagerAdapter)
            AdState.adFlag = false
            AdState.isShown = false
            viewPager!!.setCurrentItem(currentPosition)
        }
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setStatusBarTransparent()

        // Inflates the layout here because the findViewById calls below need it.
        setContentView(R.layout.grwinft_activity_my_creation)

        drumPadTab = findViewById(R.id.drum_pad)
        cyneVexTab = findViewById(R.id.dj_mixer)
        ringtoneTab = findViewById(R.id.ringtone)
        myMusicTab = findViewById(R.id.my_music)
        viewPager = findViewById(R.id.vpager)
        drumPadIcon = findViewById(R.id.drumPad01)
        cyneVexIcon = findViewById(R.id.cyneVex01)
        ringtoneIcon = findViewById(R.id.ringtone01)
        myMusicIcon = findViewById(R.id.myMusic01)
        var appbar = findViewById<ConstraintLayout>(R.id.appbar)
        backButton = findViewById(R.id.back)
        titleView = findViewById(R.id.liatName)
        // Initialize ProgressDialog
        progressDialog = ProgressDialog(this)
        // execute() runs onPreExecute synchronously on this main thread, so the dialog is showing
        // before onCreate returns; onPostExecute follows later on the main thread.
        CreationLoadTask().execute()
        backButton!!.setOnClickListener { view ->
            onBackButtonClick(view)
        }
    }

    /**
     * Ignores clicks that come within 2000 ms of the last accepted one. E.g. accepted at 10000, a
     * click at 11500 gives 1500 < 2000 and is dropped, while one at 12100 passes. elapsedRealtime
     * counts from boot, so the first click passes against the initial 0.
     */
    private fun onBackButtonClick(clickedView: View) {
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime - lastBackPressTime < 2000L) {
            // Click too quick, ignore the event
            return
        }
        // Update last click time
        lastBackPressTime = SystemClock.elapsedRealtime()

        // Routes through onBackPressed so the on-screen button gets the same AdState handling as
        // the system back key.
        onBackPressed()
    }

    /**
     * doInBackground does no work, so all setup happens in onPreExecute and onPostExecute on the
     * main thread, with the dialog shown in between.
     */
    inner class CreationLoadTask : AsyncTask<Void?, Void?, Void?>() {
        override fun onPreExecute() {
            super.onPreExecute()
            progressDialog!!.setTitle("Fatchig All Songs")
            progressDialog!!.setMessage("Please wait...")
            progressDialog!!.setCanceledOnTouchOutside(false)
            progressDialog!!.show()
        }

        /**
         * Returns null right away; that null is what onPostExecute receives.
         */
        override fun doInBackground(vararg params: Void?): Void? {
            return null
        }

        /**
         * Runs on the main thread once doInBackground returns, so it can touch views and the
         * fragment manager directly.
         */
        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            pagerAdapter = FragmentTabAdapter(supportFragmentManager)
            // Each tab sets the title and moves to its page index; these indices must match the
            // order of addFragment below and the branches in onPageSelected.
            cyneVexTab?.setOnClickListener(View.OnClickListener { view ->
                titleView!!.setText("DJ Mixer Creation")
                viewPager?.setCurrentItem(0)
            })

            // The my-music tab maps to index 1, the Beat Music page, not to the last page.
            myMusicTab?.setOnClickListener(View.OnClickListener { view ->
                titleView!!.setText("Beat Music Creation")
                viewPager?.setCurrentItem(1)
            })

            ringtoneTab?.setOnClickListener(View.OnClickListener { view ->
                titleView!!.setText("Ringtone Creation")
                viewPager?.setCurrentItem(2)
            })

            drumPadTab?.setOnClickListener(View.OnClickListener { view ->
                titleView!!.setText("Drum Pad Creation")
                viewPager?.setCurrentItem(3)
            })

            // Create fragments
            val creationCyneVexFragment: Creation_list_Fragment = Creation_list_Fragment.newInstance("DJ Mixer")
            // Each fragment receives a category string through newInstance; the order of the
            // addFragment calls below decides which page index it gets.
            val creationBeatMusicFragment: Creation_list_Fragment = Creation_list_Fragment.newInstance("Beat Music")
            val creationRingtoneFragment: Creation_list_Fragment = Creation_list_Fragment.newInstance("Ringtone Tune")
            val creationDrumPadFragment: Creation_list_Fragment = Creation_list_Fragment.newInstance("Drum Pad")

            // Add fragments to the adapter
            pagerAdapter?.addFragment(creationCyneVexFragment, "DJ")
            pagerAdapter?.addFragment(creationBeatMusicFragment, "Beat")
            pagerAdapter?.addFragment(creationRingtoneFragment, "Ringtone")
            pagerAdapter?.addFragment(creationDrumPadFragment, "Drum")

            // Set ViewPager adapter
            viewPager?.setAdapter(pagerAdapter)

            // Set offscreen page limit
            viewPager?.setOffscreenPageLimit(0)

            // Set ViewPager onPageChangeListener
            viewPager?.addOnPageChangeListener(PageChangeListener(this@Activity_MY_Creation))

            // Dismiss the progress dialog
            progressDialog!!.dismiss()
        }

        /**
         * Takes the activity only to reach its resources; the tab and icon fields are read through
         * the enclosing activity instance.
         */
        inner class PageChangeListener(private val creation: Activity_MY_Creation) : ViewPager.OnPageChangeListener {
            /**
             * Left empty; the interface requires it and scroll progress drives nothing here.
             */
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            /**
             * Every branch highlights one tab: wave_green text, multi-line, selection icon. The
             * other three get notSelect, single-line and setImageResource(0), which clears their
             * icon. A position outside 0–3 changes nothing.
             */
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        cyneVexTab!!.setTextColor(creation.getResources().getColor(R.color.wave_green))
                        ringtoneTab!!.setTextColor(creation.getResources().getColor(R.color.notSelect))
                        myMusicTab!!.setTextColor(creation.getResources().getColor(R.color.notSelect))
                        drumPadTab!!.setTextColor(creation.getResources().getColor(R.color.notSelect))
                        cyneVexTab!!.setSingleLine(false)
                        ringtoneTab!!.setSingleLine(true)
                        myMusicTab!!.setSingleLine(true)
                        drumPadTab!!.setSingleLine(true)
                        titleView!!.setText("DJ Mixer Creation")
                        cyneVexIcon!!.setImageResource(R.drawable.ic_selection)
                        myMusicIcon!!.setImageResource(0)
                        ringtoneIcon!!.setImageResource(0)
                        drumPadIcon!!.setImageResource(0)
                    }

                    // Page 1 is Beat Music, styled through myMusicTab and myMusicIcon.
                    1 -> {
                        cyneVexTab!!.setTextColor(creation.getResources().getColor(R.color.notSelect))
                        ringtoneTab!!.setTextColor(creation.getResources().getColor(R.color.notSelect))
                        myMusicTab!!.setTextColor(creation.getResources().getColor(R.color.wave_green))
                        drumPadTab!!.setTextColor(creation.getResources().getColor(R.color.notSelect))
                        cyneVexTab!!.setSingleLine(true)
                        ringtoneTab!!.setSingleLine(true)
                        myMusicTab!!.setSingleLine(false)
                        drumPadTab!!.setSingleLine(true)
                        titleView!!.setText("Beat Music Creation")
                        cyneVexIcon!!.setImageResource(0)
                        myMusicIcon!!.setImageResource(R.drawable.ic_selection)
                        ringtoneIcon!!.setImageResource(0)
                        drumPadIcon!!.setImageResource(0)
                    }

                    2 -> {
                        cyneVexTab!!.setTextColor(creation.getResources().getColor(R.color.notSelect))
                        ringtoneTab!!.setTextColor(creation.getResources().getColor(R.color.wave_green))
                        myMusicTab!!.setTextColor(creation.getResources().getColor(R.color.notSelect))
                        drumPadTab!!.setTextColor(creation.getResources().getColor(R.color.notSelect))
                        cyneVexTab!!.setSingleLine(true)
                        ringtoneTab!!.setSingleLine(false)
                        myMusicTab!!.setSingleLine(true)
                        drumPadTab!!.setSingleLine(true)
                        titleView!!.setText("Ringtone Creation")
                        cyneVexIcon!!.setImageResource(0)
                        myMusicIcon!!.setImageResource(0)
                        ringtoneIcon!!.setImageResource(R.drawable.ic_selection)
                        drumPadIcon!!.setImageResource(0)
                    }

                    // Page 3 is Drum Pad, the last page added.
                    3 -> {
                        cyneVexTab!!.setTextColor(creation.getResources().getColor(R.color.notSelect))
                        ringtoneTab!!.setTextColor(creation.getResources().getColor(R.color.notSelect))
                        myMusicTab!!.setTextColor(creation.getResources().getColor(R.color.notSelect))
                        drumPadTab!!.setTextColor(creation.getResources().getColor(R.color.wave_green))
                        cyneVexTab!!.setSingleLine(true)
                        ringtoneTab!!.setSingleLine(true)
                        myMusicTab!!.setSingleLine(true)
                        drumPadTab!!.setSingleLine(false)
                        titleView!!.setText("Drum Pad Creation")
                        cyneVexIcon!!.setImageResource(0)
                        myMusicIcon!!.setImageResource(0)
                        ringtoneIcon!!.setImageResource(0)
                        drumPadIcon!!.setImageResource(R.drawable.ic_selection)
                    }
                }

            }

            /**
             * Left empty; scroll-state changes need no handling here.
             */
            override fun onPageScrollStateChanged(state: Int) {

            }

        }
    }
}
