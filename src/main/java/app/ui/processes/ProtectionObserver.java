/*
 * Handles a true value from the shared ad-dismissed LiveData flag. It detaches this owner's
 * observers from that flag, resets the flag to false, requests a fresh interstitial and navigates
 * to AppConfig.currentRoute. switchId picks one of three branches, which differ in the
 * navigation-options object they pass. Branch 1 also reloads the banner before the interstitial.
 * The route must already have been stored in AppConfig.currentRoute.
 */
package app.ui.processes;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;

import kotlin.jvm.internal.Intrinsics;

import ads.AdManager;
import ads.AppConfig;
import app.policy.DefaultNavOptions;
import app.policy.SplashNavOptions;

/** Once the ad is dismissed, stops observing, reloads ads and navigates to the current route. */
public final class ProtectionObserver implements Observer {
    /**
     * Selects the branch in onChanged. Every value other than 0 and 1 takes the default branch,
     * which uses SplashNavOptions.
     */
    public final int switchId;

    /**
     * Observers registered under this owner on the dismissed flag stop receiving values after the
     * first true one.
     */
    public final LifecycleOwner lifecycleOwner;
    public final Context context;
    /**
     * May be null. Navigation is then skipped while the reset and the ad reload still run.
     */
    public final NavController navController;

    public ProtectionObserver(LifecycleOwner lifecycleOwner, Context context, NavController navController, int switchId) {
        this.switchId = switchId;
        this.lifecycleOwner = lifecycleOwner;
        this.context = context;
        this.navController = navController;
    }

    @Override
    public final void onChanged(Object newValue) {
        Boolean booleanValue;
        switch (this.switchId) {
            case 0: {
                booleanValue = (Boolean) newValue;
                LifecycleOwner lifecycleOwner = this.lifecycleOwner;
                Context context = this.context;
                NavController navController = this.navController;
                Intrinsics.checkNotNullParameter(lifecycleOwner, "$lifecycleOwner");
                Intrinsics.checkNotNullParameter(context, "$context");

                // A null emission fails here. A false emission passes but changes nothing.
                Intrinsics.checkNotNullExpressionValue(booleanValue, "it");
                if (booleanValue) {
                    // Removing observers before setValue(false) keeps the reset from being
                    // delivered to this owner's observers.
                    AppConfig.adDismissedState.removeObservers(lifecycleOwner);
                    AppConfig.adDismissedState.setValue(Boolean.FALSE);
                    AdManager.loadInterstitial(context);
                    // A null navController skips only navigation; the state is still reset and the
                    // interstitial still reloaded.
                    if (navController != null) {
                        navController.navigate(AppConfig.currentRoute, NavigationOptionsAction.INSTANCE);
                    }
                }

                return;
            }

            case 1: {
                booleanValue = (Boolean) newValue;
                LifecycleOwner lifecycleOwner = this.lifecycleOwner;
                Context context = this.context;
                NavController navController = this.navController;
                Intrinsics.checkNotNullParameter(lifecycleOwner, "$lifecycleOwner");
                Intrinsics.checkNotNullParameter(context, "$context");

                Intrinsics.checkNotNullExpressionValue(booleanValue, "it");
                if (booleanValue) {
                    AppConfig.adDismissedState.removeObservers(lifecycleOwner);
                    AppConfig.adDismissedState.setValue(Boolean.FALSE);
                    // Branch 1 is the only branch here that reloads the banner, and it does so
                    // before the interstitial.
                    AdManager.loadBanner(context);
                    AdManager.loadInterstitial(context);
                    if (navController != null) {
                        navController.navigate(AppConfig.currentRoute, DefaultNavOptions.INSTANCE);
                    }
                }

                return;
            }

            default: {
                booleanValue = (Boolean) newValue;
                LifecycleOwner lifecycleOwner = this.lifecycleOwner;
                Context context = this.context;
                NavController navController = this.navController;
                Intrinsics.checkNotNullParameter(lifecycleOwner, "$lifecycleOwner");
                Intrinsics.checkNotNullParameter(context, "$context");

                Intrinsics.checkNotNullExpressionValue(booleanValue, "it");
                if (booleanValue) {
                    AppConfig.adDismissedState.removeObservers(lifecycleOwner);
                    AppConfig.adDismissedState.setValue(Boolean.FALSE);
                    // Same steps as branch 0, with SplashNavOptions passed as the navigation
                    // options.
                    AdManager.loadInterstitial(context);
                    if (navController != null) {
                        navController.navigate(AppConfig.currentRoute, SplashNavOptions.INSTANCE);
                    }
                }

                return;
            }
        }
    }
}
