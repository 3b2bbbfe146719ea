// Stand-in for the Google Mobile Ads (AdMob) SDK's AdView, not the SDK: the banner view the app
// builds; everything it does is in the stand-in BaseAdView.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
