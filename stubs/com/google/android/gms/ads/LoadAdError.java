// Stand-in for the Google Mobile Ads (AdMob) SDK's LoadAdError, not the SDK: an AdError for a
// failed load. The stand-in loads never fail, so only a test would make one.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
