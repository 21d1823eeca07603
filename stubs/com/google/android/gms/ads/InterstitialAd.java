// Stand-in for Google Mobile Ads (an ad service, not served here): loading always succeeds and
// showing a loaded ad logs a line in place of the ad and uses it up.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            Log.i("InterstitialAd", "interstitial ad shown");
            loaded = false;
        }
    }
}
