// Stand-in for the Yandex Mobile Ads SDK's banner AdSize, not the SDK: a width and height in dp.
// A sticky size keeps the width asked for, with a fixed 50 dp height.
package com.yandex.mobile.ads.banner;

public final class AdSize {
    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize stickySize(int width) {
        // The height is fixed at 50 dp, whereas the SDK picks a sticky banner's height for the
        // device.
        return new AdSize(width, 50);
    }

    public static AdSize flexibleSize(int width, int height) {
        return new AdSize(width, height);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
