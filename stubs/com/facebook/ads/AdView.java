// Stand-in for the Facebook Audience Network's AdView banner. No ad is fetched: it is a plain light grey
// box of the size's height (in dp) with the word "Ad" centred.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        int heightPx = (int) (adSize.getHeight() * context.getResources().getDisplayMetrics().density + 0.5f);
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
        setHeight(heightPx);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.DKGRAY);
        setText("Ad");
    }
}
