// Stand-in for the Google Mobile Ads (AdMob) SDK's OnPaidEventListener, not the SDK. The stand-in
// ads keep it but never call it: there are no real impressions here.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}
