// Stand-in for AppMetrica's AdType, not the SDK: the ad types the app reports revenue for.
package com.yandex.metrica;

/**
 * Only three of the SDK's ad types, which also has NATIVE, REWARDED and OTHER.
 */
public enum AdType {
    BANNER,
    MREC,
    INTERSTITIAL
}
