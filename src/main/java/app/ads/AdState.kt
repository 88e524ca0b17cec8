package app.ads

object AdState {
    var shown = false

    /** Creation_list_Fragment's name for shown. */
    var isShown: Boolean
        get() = shown
        @JvmName("setIsShown")
        set(value) {
            shown = value
        }

    var interstitialAd: com.google.android.gms.ads.nativead.NativeAd? = null

    /**
     * Nullable, so readers must handle null as well as true and false.
     */
    var adFlag : Boolean?  = false

}
