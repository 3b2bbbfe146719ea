// Stand-in for AppMetrica's AdRevenue and its builder, not the SDK: holds what the app reports.
// newBuilder(double, ...) takes an amount in the currency's units; newBuilder(long, ...) takes
// micros (1,500,000 = 1.5 units). Both end up as adRevenue in units.
package com.yandex.metrica;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * The newBuilder factories turn the amount into a BigDecimal, and the with... setters fill
 * optional fields, which stay null when not called; build() copies every builder field into the
 * public final fields.
 */
public final class AdRevenue {
    public final BigDecimal adRevenue;
    public final Currency currency;
    public final String adNetwork;
    public final AdType adType;
    public final String adUnitId;

    private AdRevenue(Builder builder) {
        adRevenue = builder.adRevenue;
        currency = builder.currency;
        adNetwork = builder.adNetwork;
        adType = builder.adType;
        adUnitId = builder.adUnitId;
    }

    public static Builder newBuilder(double adRevenue, Currency currency) {
        return new Builder(BigDecimal.valueOf(adRevenue), currency);
    }

    public static Builder newBuilder(long adRevenueMicros, Currency currency) {
        return new Builder(BigDecimal.valueOf(adRevenueMicros, 6), currency);
    }

    @Override
    public String toString() {
        return "AdRevenue{" + adRevenue + " " + currency + ", network=" + adNetwork
                + ", type=" + adType + ", unit=" + adUnitId + "}";
    }

    public static final class Builder {
        private final BigDecimal adRevenue;
        private final Currency currency;
        private String adNetwork;
        private AdType adType;
        private String adUnitId;

        private Builder(BigDecimal adRevenue, Currency currency) {
            this.adRevenue = adRevenue;
            this.currency = currency;
        }

        public Builder withAdNetwork(String adNetwork) {
            this.adNetwork = adNetwork;
            return this;
        }

        public Builder withAdType(AdType adType) {
            this.adType = adType;
            return this;
        }

        public Builder withAdUnitId(String adUnitId) {
            this.adUnitId = adUnitId;
            return this;
        }

        public AdRevenue build() {
            return new AdRevenue(this);
        }
    }
}
