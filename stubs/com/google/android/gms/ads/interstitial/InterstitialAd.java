// Stand-in for the Google Mobile Ads (AdMob) SDK's InterstitialAd, not the SDK: does only what the
// app calls, with no network. load() reports onAdLoaded on the main looper. show() reports
// onAdShowedFullScreenContent, hands the paid-event listener an AdValue of 0 micros in USD, then
// reports onAdDismissedFullScreenContent there; a second show() reports
// onAdFailedToShowFullScreenContent.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;

public final class InterstitialAd {
    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;
    private boolean shown;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request,
            InterstitialAdLoadCallback callback) {
        InterstitialAd ad = new InterstitialAd(adUnitId);
        // Always succeeds and ignores context and request, unlike the SDK, which loads over the
        // network and may call onAdFailedToLoad instead.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(ad));
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public void show(Activity activity) {
        Handler main = new Handler(Looper.getMainLooper());
        if (shown) {
            main.post(() -> {
                if (fullScreenContentCallback != null) {
                    fullScreenContentCallback.onAdFailedToShowFullScreenContent(
                            new AdError(-1, "The ad has already been shown"));
                }
            });
            return;
        }
        shown = true;
        main.post(() -> {
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdShowedFullScreenContent();
            }
            if (onPaidEventListener != null) onPaidEventListener.onPaidEvent(new AdValue(0, "USD"));
        });
        // Dismissal is posted straight after showing, whereas the SDK reports it only when the
        // user closes the ad.
        main.post(() -> {
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdDismissedFullScreenContent();
            }
        });
    }
}
