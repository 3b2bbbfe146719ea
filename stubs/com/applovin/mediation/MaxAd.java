// Stand-in for the AppLovin MAX SDK's MaxAd, not the SDK: only the getters the app calls.
package com.applovin.mediation;

public interface MaxAd {
    double getRevenue();

    String getNetworkName();

    String getAdUnitId();

    MaxAdFormat getFormat();

    String getPlacement();

    String getNetworkPlacement();

    String getRevenuePrecision();
}
