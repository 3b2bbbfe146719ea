// Stand-in for the AppLovin MAX SDK's MaxAdViewAdListener, not the SDK: the extra ad-view
// callbacks the app implements.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
