// Stand-in for the AppLovin MAX SDK's MaxError, not the SDK: the getters the app calls.
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();
}
