/*
 * Holds shared mutable ad flags and one cached native ad.
 */
package app.ads

object AdState {
    var isShown = false

    var nativeAd: com.google.android.gms.ads.nativead.NativeAd? = null

    var adFlag : Boolean?  = false

}
