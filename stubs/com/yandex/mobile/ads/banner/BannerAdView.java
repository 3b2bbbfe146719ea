// Stand-in for the Yandex Mobile Ads SDK's BannerAdView, not the SDK: does only what the app calls,
// with no network. It is a plain placeholder view showing the word "Ad"; loadAd() reports
// onAdLoaded on the main looper; destroy() drops the listener and the placeholder.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yandex.mobile.ads.common.AdRequest;

public class BannerAdView extends FrameLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdSize adSize;
    private BannerAdEventListener listener;
    private boolean destroyed;

    public BannerAdView(Context context) {
        super(context);
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
                Gravity.CENTER));
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // The request is ignored and the load always succeeds, unlike the SDK, which can call
        // onAdFailedToLoad instead.
        main.post(() -> {
            if (!destroyed && listener != null) listener.onAdLoaded();
        });
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        removeAllViews();
    }
}
