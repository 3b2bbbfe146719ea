// Stand-in for the Google Mobile Ads (AdMob) SDK's FullScreenContentCallback, not the SDK: the
// full-screen callbacks the app overrides, all empty by default.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
}
