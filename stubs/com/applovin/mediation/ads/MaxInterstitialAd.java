// Stand-in for the AppLovin MAX SDK's MaxInterstitialAd, not the SDK: does only what the app calls,
// with no network. loadAd() reports onAdLoaded on the main looper, after which isReady() is true;
// showAd() reports onAdDisplayed, hands the revenue listener that impression (the stand-in ad,
// revenue 0), then reports onAdHidden there (or onAdDisplayFailed when not ready).
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private final StandInMaxAd ad;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean ready;

    /**
     * The activity is ignored here, unlike the SDK, which shows the ad over it.
     */
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.ad = new StandInMaxAd(adUnitId, MaxAdFormat.INTERSTITIAL);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void loadAd() {
        main.post(() -> {
            ready = true;
            if (listener != null) listener.onAdLoaded(ad);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (!ready) {
            main.post(() -> {
                if (listener != null) listener.onAdDisplayFailed(ad, new NotReadyError());
            });
            return;
        }
        ready = false;
        main.post(() -> {
            if (listener != null) listener.onAdDisplayed(ad);
            if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
        });
        // Hidden straight after display, unlike the SDK, where onAdHidden comes when the user
        // closes the ad.
        main.post(() -> {
            if (listener != null) listener.onAdHidden(ad);
        });
    }

    private static final class NotReadyError implements MaxError {
        @Override
        public int getCode() {
            return -1;
        }

        @Override
        public String getMessage() {
            return "No ad is ready to show";
        }
    }
}
