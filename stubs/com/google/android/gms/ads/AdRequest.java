// Stand-in for the Google Mobile Ads SDK's AdRequest, which is not served here, and an ad service is
// not rebuilt: a request that carries nothing. Only the members that the app calls.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
