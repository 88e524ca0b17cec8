package g.a.a.a.ads

object AdState {
    var shown = false

    var interstitialAd: e.f.b.c.a.c0.a? = null

    /**
     * Nullable, so readers must handle null as well as true and false.
     */
    var adFlag : Boolean?  = false

}
