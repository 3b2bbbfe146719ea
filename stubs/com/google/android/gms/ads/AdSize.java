// Stand-in for the Google Mobile Ads (AdMob) SDK's AdSize, not the SDK: a width and height in dp.
// The adaptive banner size keeps the width asked for, with a fixed 50 dp height.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Context is ignored and the height is fixed at 50 dp, whereas the SDK works out an
        // adaptive banner's height from the device and the width.
        return new AdSize(width, 50);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
