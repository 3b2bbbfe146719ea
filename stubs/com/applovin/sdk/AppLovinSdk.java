// Stand-in for the AppLovin SDK's AppLovinSdk, not the SDK: one instance per process, whose
// configuration is read from the device locale.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk {
    private static AppLovinSdk instance;

    private final AppLovinSdkConfiguration configuration;

    private AppLovinSdk(Context context) {
        configuration = new AppLovinSdkConfiguration(context);
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk(context.getApplicationContext() != null
                ? context.getApplicationContext() : context);
        return instance;
    }

    public AppLovinSdkConfiguration getConfiguration() {
        return configuration;
    }
}
