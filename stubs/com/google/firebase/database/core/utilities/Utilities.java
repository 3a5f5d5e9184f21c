// Stand-in for Firebase Realtime Database's Utilities: hardAssert, and parseUrl for database URLs.
package com.google.firebase.database.core.utilities;

import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.core.Path;

import java.net.URI;
import java.net.URISyntaxException;

public class Utilities {

    public static void hardAssert(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError("hardAssert failed: " + message);
        }
    }

    /** Splits an http(s) database URL into its root and the path under it. */
    public static ParsedUrl parseUrl(String url) {
        try {
            URI uri = new URI(url);
            String scheme = uri.getScheme();
            if (uri.getHost() == null || !("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))) {
                throw new DatabaseException("Invalid Firebase Database url specified: " + url);
            }
            String path = uri.getPath();
            return new ParsedUrl(scheme.toLowerCase() + "://" + uri.getRawAuthority(), new Path(path == null ? "" : path));
        } catch (URISyntaxException ex) {
            throw new DatabaseException("Invalid Firebase Database url specified: " + url);
        }
    }
}
