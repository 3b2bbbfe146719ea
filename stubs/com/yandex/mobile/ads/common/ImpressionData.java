// Stand-in for the Yandex Mobile Ads SDK's ImpressionData, not the SDK: the app only receives it
// (possibly null) and reads nothing from it. The stand-in ads never report impressions.
package com.yandex.mobile.ads.common;

/**
 * Empty, unlike the SDK's, which has getRawData().
 */
public interface ImpressionData {
}
