// Stand-in for the Google Mobile Ads (AdMob) SDK's OnPaidEventListener, not the SDK. The stand-in
// ads call it once an impression, with an AdValue of 0 micros in USD.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}
