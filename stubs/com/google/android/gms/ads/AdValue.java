// Stand-in for the Google Mobile Ads (AdMob) SDK's AdValue, not the SDK: what a paid event earned,
// in micros of a currency (1,500,000 micros = 1.5 units). The stand-in ads pay 0 micros in USD.
package com.google.android.gms.ads;

public final class AdValue {
    private final long valueMicros;
    private final String currencyCode;

    public AdValue(long valueMicros, String currencyCode) {
        this.valueMicros = valueMicros;
        this.currencyCode = currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
}
