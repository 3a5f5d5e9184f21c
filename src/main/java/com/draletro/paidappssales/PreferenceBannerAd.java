/*
 * Adds a height-50 banner ad view to a preference's row when pro features are not allowed;
 * otherwise the row is left as inflated. The constructors only pass through to Preference. All the
 * work happens in onCreateView, which inflates the standard layout first and then finds the
 * container inside it.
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

/**
 * Preference that shows a banner advertisement inside its layout.
 */
public class PreferenceBannerAd extends Preference {

	public PreferenceBannerAd(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public PreferenceBannerAd(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PreferenceBannerAd(Context context) {
		super(context);
	}

	@Override
	public View onCreateView(ViewGroup parent) {
		View layout = super.onCreateView(parent);
		// The context must be an Activity, because the ad view is built from it; any other context
		// fails this cast.
		Activity activity = (Activity) getContext();

		// Create the adView
		AdView adView = new AdView(activity, activity.getString(R.string.fb_ad_banner_ad), AdSize.BANNER_HEIGHT_50);

		// Add the adView to the banner_container
		if (!Helper.isProFeaturesAllowed()) {
			((LinearLayout) layout.findViewById(R.id.banner_container)).addView(adView);
		}

		return layout;
	}

}
