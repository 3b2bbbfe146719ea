// Part of the stand-in for the AppLovin MAX SDK, not the SDK: the MaxAd the stand-in ads pass to
// their listeners. It earned nothing, so its revenue is 0.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;

final class StandInMaxAd implements MaxAd {
    private final String adUnitId;
    private final MaxAdFormat format;

    StandInMaxAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    @Override
    public double getRevenue() {
        return 0.0;
    }

    @Override
    public String getNetworkName() {
        // A fixed name, unlike the SDK, which names the network that served the ad.
        return "stand-in";
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public MaxAdFormat getFormat() {
        return format;
    }

    @Override
    public String getPlacement() {
        return null;
    }

    @Override
    public String getNetworkPlacement() {
        return null;
    }

    @Override
    public String getRevenuePrecision() {
        return "undefined";
    }
}
