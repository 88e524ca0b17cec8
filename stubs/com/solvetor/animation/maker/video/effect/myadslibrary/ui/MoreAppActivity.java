// Stand-in for the in-house ad-id library's "more apps" screen (myadslibrary, served by no registry we reach): a plain
// screen with its title; the list of apps would come from the library's server, which does not exist here.
package com.solvetor.animation.maker.video.effect.myadslibrary.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class MoreAppActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("More apps");
        setContentView(title);
    }
}
