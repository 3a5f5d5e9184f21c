/*
 * Asks the user once for an in-app Play review. onUserActionCompleted checks a stored flag and, if
 * it is unset, calls launchInAppReviewFlow. That method sets the flag and requests review info
 * asynchronously, and startReviewFlow runs on completion to show the flow.
 */
package com.draletro.paidappssales.utilities;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.draletro.paidappssales.mainApp;

public class InAppReviewHelper {

    private static final String KEY_IN_APP_REVIEW_REQUESTED = "in_app_review_requested";

    public static void startReviewFlow(Activity activity, ReviewManager reviewManager, Task reviewRequestResult) {
        // The activity is checked again because it may have finished while the request was
        // pending.
        if (reviewRequestResult.isSuccessful() && activity != null && !activity.isFinishing()) {
            ReviewInfo reviewInfo = (ReviewInfo) reviewRequestResult.getResult();
            Task flow = reviewManager.launchReviewFlow(activity, reviewInfo);
            flow.addOnCompleteListener(InAppReviewHelper::onReviewRequestDone);
        }
    }

    public static void launchInAppReviewFlow(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (mainApp.preferences != null) {
            // The flag is written before the request, so a failed or dismissed request still
            // counts as asked and later calls do nothing.
            mainApp.preferences.edit().putBoolean(KEY_IN_APP_REVIEW_REQUESTED, true).apply();
        }
        try {
            ReviewManager manager = ReviewManagerFactory.create(activity);
            Task request = manager.requestReviewFlow();
            request.addOnCompleteListener(task -> startReviewFlow(activity, manager, task));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onUserActionCompleted(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Nothing launches when preferences is null, because the flag cannot be read.
        if (mainApp.preferences != null && !mainApp.preferences.getBoolean(KEY_IN_APP_REVIEW_REQUESTED, false)) {
            launchInAppReviewFlow(activity);
        }
    }

    public static void onReviewRequestDone(Task reviewResult) {
        // Nothing to do once the review flow has finished.
    }
}
