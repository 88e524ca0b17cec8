/*
 * Screen with back and share buttons wired in onCreate; back finishes the activity, and share
 * sends a plain-text store link for this package through a chooser.
 */
package cynevex.sound.effects.musicmixplayer.Activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import cynevex.sound.effects.musicmixplayer.R

class TermsConditionActivity : AppCompatActivity() {
    fun onBackClicked(view: View) {
        finish()
    }

    fun onShareClicked(view: View?) {
        shareApp()
    }

    /**
     * The action and extra strings are those of Intent.ACTION_SEND, EXTRA_SUBJECT and EXTRA_TEXT.
     * The text begins with a newline before the link, and createChooser shows the picker each time
     * instead of using a remembered default app.
     */
    fun shareApp() {
        val intent = Intent("android.intent.action.SEND")
        intent.type = "text/plain"
        intent.putExtra("android.intent.extra.SUBJECT", getString(R.string.app_name))
        intent.putExtra(
            "android.intent.extra.TEXT",
            "\nhttps://play.google.com/store/apps/details?id=$packageName"
        )
        startActivity(Intent.createChooser(intent, this.resources.getString(R.string.choose_one)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_terms_condition)
        findViewById<View>(R.id.icBack).setOnClickListener(View.OnClickListener { v: View ->
            onBackClicked(
                v
            )
        })
        findViewById<View>(R.id.btnShare).setOnClickListener(View.OnClickListener { v: View ->
            onShareClicked(
                v
            )
        })
    }
}
