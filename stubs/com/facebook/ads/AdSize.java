// Stand-in for the Facebook Audience Network's AdSize: the two banner sizes the preference ads use,
// each with its height in dp.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50(50),
    RECTANGLE_HEIGHT_250(250);

    private final int height;

    AdSize(int height) {
        this.height = height;
    }

    // Height in dp
    int getHeight() {
        return height;
    }
}
