// Stand-in for Google Mobile Ads' AdRequest (play-services-ads, served by no registry we reach): an empty request.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
