/*
 * On each window-insets dispatch to a view, passes that view and its insets, plus the activity,
 * icon view and icon position fixed at construction, to SubscriptionActivity.applyCutoutInsets.
 */
package ui.insets;

import android.view.View;
import android.view.WindowInsets;
import android.widget.ImageView;

import cynevex.sound.effects.musicmixplayer.Activity.SubscriptionActivity;

public final class SubscriptionActivityInsetsListener implements View.OnApplyWindowInsetsListener {
    public final SubscriptionActivity activity;
    public final ImageView iconView;
    public final SubscriptionActivity.IconPosition iconPosition;
    
    public SubscriptionActivityInsetsListener(SubscriptionActivity activity, 
                                           ImageView iconView, 
                                           SubscriptionActivity.IconPosition iconPosition) {
        this.activity = activity;
        this.iconView = iconView;
        this.iconPosition = iconPosition;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        SubscriptionActivity.applyCutoutInsets(activity, iconView, iconPosition, v, insets);
        // Returned as received, so nothing is consumed and child views still get the full insets.
        return insets;
    }
}
