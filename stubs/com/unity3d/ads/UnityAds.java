// Stand-in for the Unity Ads SDK's UnityAds entry point. No ad network is reached: initialising
// loads nothing, no placement is ever ready, and show/load do nothing.
package com.unity3d.ads;

import android.app.Activity;

public class UnityAds {

    // Error kinds an ads listener may be told of; none is ever reported here.
    public enum UnityAdsError {
    }

    // How a shown ad ended; no ad is ever shown here.
    public enum FinishState {
    }

    public static void addListener(IUnityAdsListener listener) {
        // No ad event ever happens, so the listener is never called.
    }

    public static void removeListener(IUnityAdsListener listener) {
        // No listener is kept, so there is nothing to remove.
    }

    public static void initialize(Activity activity, String gameId, boolean testMode) {
        // Nothing to load: no placement becomes ready, so no listener is called.
    }

    public static boolean isReady(String placementId) {
        return false;
    }

    public static void show(Activity activity, String placementId) {
        // No ad is ready, so nothing is shown.
    }

    public static void load(String placementId) {
        // No ad network: nothing is loaded.
    }
}
