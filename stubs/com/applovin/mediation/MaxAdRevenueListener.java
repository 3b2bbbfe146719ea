// Stand-in for the AppLovin MAX SDK's MaxAdRevenueListener, not the SDK. The stand-in ads never
// call it: there are no real impressions here.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
