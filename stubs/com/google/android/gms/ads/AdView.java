// Stand-in for the Google Mobile Ads SDK's banner AdView, which is not served here, and an ad service
// is not rebuilt: a plain, empty view that a layout can hold. Only the members that the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads nothing: there is no ad service. */
    public void loadAd(AdRequest adRequest) {
    }
}
