/*
 * Routes every insets dispatch on the view it is set on to
 * SubscriptionBackgroundActivity.dispatchCloseIconInsets, together with the activity, icon view
 * and icon position captured when the listener was built.
 */
package ui.insets;

import android.view.View;
import android.view.WindowInsets;
import android.widget.ImageView;

import cynevex.sound.effects.musicmixplayer.Activity.SubscriptionBackgroundActivity;

public final class SubscriptionBackgroundInsetsListener implements View.OnApplyWindowInsetsListener {
    /**
     * Held final, so moving a different icon means setting a new listener on the view.
     */
    public final SubscriptionBackgroundActivity activity;
    public final ImageView iconView;
    public final SubscriptionBackgroundActivity.IconPosition iconPosition;
    
    public SubscriptionBackgroundInsetsListener(SubscriptionBackgroundActivity activity, 
                                           ImageView iconView, 
                                           SubscriptionBackgroundActivity.IconPosition iconPosition) {
        this.activity = activity;
        this.iconView = iconView;
        this.iconPosition = iconPosition;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        SubscriptionBackgroundActivity.dispatchCloseIconInsets(activity, iconView, iconPosition, v, insets);
        // Hands back the same insets unconsumed, leaving them for child views.
        return insets;
    }
}
