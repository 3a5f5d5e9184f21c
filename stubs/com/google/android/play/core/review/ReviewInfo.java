// Stand-in for Play Core's ReviewInfo, the result of a successful review request. With no store on
// the device no request succeeds, so none is ever made.
package com.google.android.play.core.review;

public final class ReviewInfo {

    ReviewInfo() {
    }
}
