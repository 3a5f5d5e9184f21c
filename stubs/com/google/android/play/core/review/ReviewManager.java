// Stand-in for Play Core's ReviewManager. There is no store on the device: every request completes
// unsuccessfully (isSuccessful() false, no result), its listeners called on the main looper.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.tasks.Task;

public class ReviewManager {

    ReviewManager() {
    }

    public Task requestReviewFlow() {
        return new Task(false, null);
    }

    public Task launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return new Task(false, null);
    }
}
