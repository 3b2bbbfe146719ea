// Stand-in for the Yandex Mobile Ads SDK's InterstitialAd, not the SDK: does only what the app
// calls, with no network. loadAd() reports onAdLoaded on the main looper; show() of a loaded ad
// reports onAdShown then onAdDismissed there. show() before a load has finished, or a second
// show(), does nothing (this listener has no show-failure callback).
package com.yandex.mobile.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdRequest;

public class InterstitialAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private InterstitialAdEventListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setInterstitialAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        main.post(() -> {
            loaded = true;
            if (listener != null) listener.onAdLoaded();
        });
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        main.post(() -> {
            if (listener != null) listener.onAdShown();
        });
        // Dismissal is posted straight after onAdShown, whereas the SDK reports it when the user
        // closes the ad.
        main.post(() -> {
            if (listener != null) listener.onAdDismissed();
        });
    }
}
