// Stand-in for the Google Mobile Ads (AdMob) SDK's AdRequest, not the SDK: an empty request built
// with new AdRequest.Builder().build().
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
