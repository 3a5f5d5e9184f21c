/*
 * Adds a height-250 rectangle ad view to a preference's row when pro features are not allowed,
 * using the same steps as PreferenceBannerAd but with a different ad string and container. The
 * constructors only delegate. onCreateView inflates the superclass layout, then searches that
 * layout for banner_container2.
 */
package com.draletro.paidappssales;

import android.app.Activity;
import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.draletro.paidappssales.utilities.Helper;

public class PreferenceMediumBannerAd extends Preference {

    public PreferenceMediumBannerAd(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PreferenceMediumBannerAd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreferenceMediumBannerAd(Context context) {
        super(context);
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        View layout = super.onCreateView(parent);
        // The cast requires an Activity context, such as a preference screen hosted in an
        // Activity; otherwise it throws before any view is returned.
        Activity activity = (Activity) getContext();

        // Create the adView
        AdView adView = new AdView(activity, activity.getString(R.string.fb_ad_medium_ad), AdSize.RECTANGLE_HEIGHT_250);

        // Add the adView to the banner_container2
        if (!Helper.isProFeaturesAllowed()) {
            ((LinearLayout) layout.findViewById(R.id.banner_container2)).addView(adView);
        }

        // The row's layout must hold a LinearLayout with id banner_container2, or the lookup above
        // fails.
        return layout;
    }

}
