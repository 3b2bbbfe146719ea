// Stand-in for the AppLovin MAX SDK's MaxAdRevenueListener, not the SDK. The stand-in ads call it
// once an impression, with an ad that earned nothing.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
