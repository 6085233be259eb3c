// Stand-in for the Google Mobile Ads SDK's InterstitialAd, which is not served here, and an ad service
// is not rebuilt: every load answers later on the main thread as a loaded ad, which stays loaded until
// it is shown; showing it displays nothing. Only the members that the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;

public final class InterstitialAd {

    private final Handler mainHandler;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        mainHandler = new Handler(context.getMainLooper());
    }

    /** Every unit is served alike. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
    }
}
