package app.config;

import android.content.Context;

import com.solvetor.animation.maker.video.effect.myadslibrary.kotlin.appid.Utility;

/**
 * The ad unit ids of this app (id 885 in the ad-id library), the first id of each kind.
 * Null until init has run.
 */
public class AdConfig {
    public static final int APP_ID = 885;
    private static AdConfig instance;
    private final Context context;
    private final Utility utility = new Utility();

    private AdConfig(Context context) {
        this.context = context.getApplicationContext();
    }

    public static void init(Context context) {
        instance = new AdConfig(context);
    }

    public static AdConfig getInstance() {
        return instance;
    }

    public static AdConfig getConfig() {
        return instance;
    }

    private static String first(String[] ids) {
        return ids == null || ids.length == 0 ? null : ids[0];
    }

    public String getAdmobBannerId() {
        return first(utility.getGoogleBanner(context, APP_ID));
    }

    public String getAdxBannerId() {
        return first(utility.getGoogleAdxBanner(context, APP_ID));
    }

    /** Native ad id. */
    public String getAdmobId() {
        return first(utility.getGoogleNative(context, APP_ID));
    }

    /** ADX native ad id. */
    public String getAdxId() {
        return first(utility.getGoogleADxNative(context, APP_ID));
    }

    public String interstitialId() {
        return first(utility.getGoogleInterstitial(context, APP_ID));
    }

    public String appOpenId() {
        return first(utility.getGoogleOpenAds(context, APP_ID));
    }

    public String getAdUnitId() {
        return appOpenId();
    }

    public String adIdWithDefault() {
        return appOpenId();
    }

    /** The ADX app-open id, the fallback of the app-open ads. */
    public String getTestAdUnitId() {
        return first(utility.getAdxOpenAds(context, APP_ID));
    }

    public String backupAdId() {
        return getTestAdUnitId();
    }
}
