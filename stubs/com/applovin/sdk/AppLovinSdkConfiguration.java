// Stand-in for the AppLovin SDK's configuration object, not the SDK: the country code comes from
// the device locale at the time it is asked for.
package com.applovin.sdk;

import android.content.Context;

import java.util.Locale;

public final class AppLovinSdkConfiguration {
    private final Context context;

    AppLovinSdkConfiguration(Context context) {
        this.context = context;
    }

    public String getCountryCode() {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        if (locale == null) locale = Locale.getDefault();
        return locale.getCountry();
    }
}
