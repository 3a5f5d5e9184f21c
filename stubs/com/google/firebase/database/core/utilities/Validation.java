// Stand-in for Firebase Realtime Database's Validation: path strings may not hold '.', '#', '$', '['
// or ']' (a root path may start with ".info").
package com.google.firebase.database.core.utilities;

import com.google.firebase.database.DatabaseException;

import java.util.regex.Pattern;

public class Validation {

    public static final Pattern INVALID_PATH_REGEX = Pattern.compile("[\\[\\]\\.#$]");

    public static void validatePathString(String path) {
        if (INVALID_PATH_REGEX.matcher(path).find()) {
            throw new DatabaseException("Invalid Firebase Database path: " + path + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
        }
    }

    public static void validateRootPathString(String path) {
        if (path.startsWith(".info")) {
            validatePathString(path.substring(5));
        } else if (path.startsWith("/.info")) {
            validatePathString(path.substring(6));
        } else {
            validatePathString(path);
        }
    }
}
