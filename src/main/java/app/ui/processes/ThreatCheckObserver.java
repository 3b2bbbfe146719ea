/*
 * Observes one of two shared LiveData flags, selected by switchId. Branch 0 acts on a true
 * ad-dismissed value: it picks the next AppConfig.currentRoute from the scan results, detaches
 * this owner's observers, resets the flag, requests an interstitial and navigates. The other
 * branch acts on a true ad-clicked value, but only while the captured config-loading state is
 * true. It detaches observers, clears that state, and, when AppConfig.startRoute equals "f", saves
 * policy acceptance and opens the splash screen. stateHolder carries a different state in each
 * branch.
 */
package app.ui.processes;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;

import kotlin.jvm.internal.Intrinsics;

import ads.AdManager;
import ads.AppConfig;
import ads.PreferenceStore;
import app.policy.DefaultNavOptions;
import androidx.compose.runtime.MutableState;

/**
 * Case 0 picks the follow-up route after the protect process once the ad is dismissed;
 * the other case records policy acceptance once the ad is clicked and the config has loaded.
 */
public final class ThreatCheckObserver implements Observer {
    /**
     * 0 selects the routing branch. Every other value selects the policy branch.
     */
    public final int switchId;
    
    public final LifecycleOwner lifecycleOwner;
    public final Context context;
    public final NavController navController;
    /**
     * Holds the threat-feature count in branch 0 and a Boolean config-loading flag in the other
     * branch.
     */
    public final MutableState stateHolder;

    public ThreatCheckObserver(LifecycleOwner lifecycleOwner, Context context, NavController navController, MutableState stateHolder, int switchId) {
        this.switchId = switchId;
        this.lifecycleOwner = lifecycleOwner;
        this.context = context;
        this.navController = navController;
        this.stateHolder = stateHolder;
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
                MutableState threatsFeaturesCount$delegate = this.stateHolder;
                Intrinsics.checkNotNullParameter(lifecycleOwner, "$lifecycleOwner");
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(threatsFeaturesCount$delegate, "$threatsFeaturesCount$delegate");

                Intrinsics.checkNotNullExpressionValue(booleanValue, "it");
                if (booleanValue) {
                    // The flag is reused: from here it is true only when highRiskApps is empty.
                    if (AppConfig.highRiskApps.length == 0) {
                        booleanValue = true;
                    } else {
                        booleanValue = false;
                    }

                    // Example: with 2 high-risk apps the route is "highrisk_apps" whatever the
                    // threat count is. With no apps and a count of 3 it is "highrisk_features".
                    // With no apps and a count of 0 it is the completion screen for
                    // protect_process.
                    if (!booleanValue) {
                        AppConfig.currentRoute = "highrisk_apps";
                    } else if (ProtectProcessKt.readThreatCount(threatsFeaturesCount$delegate) > 0) {
                        AppConfig.currentRoute = "highrisk_features";
                    } else {
                        AppConfig.currentRoute = "complete_screen?process=protect_process";
                    }

                    // The route has already been stored before this point, so it stays set even
                    // when navController is null and navigation is skipped.
                    AppConfig.adDismissedState.removeObservers(lifecycleOwner);
                    AppConfig.adDismissedState.setValue(Boolean.FALSE);
                    AdManager.loadInterstitial(context);
                    if (navController != null) {
                        navController.navigate(AppConfig.currentRoute, NavOptionsBlockAction.INSTANCE);
                    }
                }

                return;
            }

            default: {
                booleanValue = (Boolean) newValue;
                LifecycleOwner lifecycleOwner = this.lifecycleOwner;
                Context context = this.context;
                NavController navController = this.navController;
                MutableState configLoading$delegate = this.stateHolder;
                Intrinsics.checkNotNullParameter(lifecycleOwner, "$lifecycleOwner");
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(configLoading$delegate, "$configLoading$delegate");

                Intrinsics.checkNotNullExpressionValue(booleanValue, "it");
                // Both conditions must hold. A click that arrives while config is not loading is
                // ignored, and the observers stay attached.
                if (booleanValue && ((Boolean) configLoading$delegate.getValue()).booleanValue()) {
                    AppConfig.adClickedState.removeObservers(lifecycleOwner);
                    // With loading cleared, a repeated true click value fails the check above even
                    // if another observer is still attached.
                    configLoading$delegate.setValue(Boolean.FALSE);
                    // For any other start route, the observers are still removed and loading is
                    // still cleared, but nothing is saved and no navigation happens.
                    if (Intrinsics.areEqual(AppConfig.startRoute, "f")) {
                        PreferenceStore.savePreference(context, "policy_accepted", "1");
                        // A null navController still leaves the policy saved; only navigation is
                        // skipped.
                        if (navController != null) {
                            navController.navigate("splash_screen", DefaultNavOptions.INSTANCE);
                        }
                    }
                }
                
                return;
            }
        }
    }
}
