// Stand-in for Play Core's ReviewManager. There is no store on the device: every request completes
// unsuccessfully (c() false, no result), its listeners called on the main looper.
package com.google.android.play.core.review;

import android.app.Activity;

import unnamed.cl0;

public class ReviewManager {

    ReviewManager() {
    }

    public cl0 requestReviewFlow() {
        return new cl0(false, null);
    }

    public cl0 launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return new cl0(false, null);
    }
}
