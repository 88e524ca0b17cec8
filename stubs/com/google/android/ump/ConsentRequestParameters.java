// Stand-in for Google's User Messaging Platform ConsentRequestParameters (com.google.android.ump, served by no
// registry we reach): an empty request.
package com.google.android.ump;

public class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
