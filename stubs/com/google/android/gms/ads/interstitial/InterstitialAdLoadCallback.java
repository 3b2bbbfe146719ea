// Stand-in for the Google Mobile Ads (AdMob) SDK's InterstitialAdLoadCallback, not the SDK: the
// load callbacks the app overrides, empty by default.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
