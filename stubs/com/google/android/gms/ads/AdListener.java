// Stand-in for Google Mobile Ads (an ad service, not served here): callbacks to override.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
