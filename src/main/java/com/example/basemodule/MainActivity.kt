/*
 * Shows the activity_main layout on creation, extending AppCompatActivity directly rather than the
 * base activity classes.
 */
package com.example.basemodule

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import cynevex.sound.effects.musicmixplayer.R

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
