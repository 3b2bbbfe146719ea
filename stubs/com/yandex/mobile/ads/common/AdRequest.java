// Stand-in for the Yandex Mobile Ads SDK's AdRequest, not the SDK: an empty request built with
// new AdRequest.Builder().build().
package com.yandex.mobile.ads.common;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
