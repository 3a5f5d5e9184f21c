// Stand-in for Firebase Realtime Database's ChildKey: MIN_KEY the lowest key, MAX_KEY the highest. Keys
// that are 32-bit integers sort first, by number; other keys after them, as text.
package com.google.firebase.database.snapshot;

public class ChildKey implements Comparable<ChildKey> {

    public static final ChildKey MIN_KEY = new ChildKey("[MIN_NAME]");
    public static final ChildKey MAX_KEY = new ChildKey("[MAX_KEY]");

    private final String key;

    ChildKey(String key) {
        this.key = key;
    }

    @Override
    public int compareTo(ChildKey other) {
        if (this == other) {
            return 0;
        }
        if (this == MIN_KEY || other == MAX_KEY) {
            return -1;
        }
        if (this == MAX_KEY || other == MIN_KEY) {
            return 1;
        }
        Integer number = number(key);
        Integer otherNumber = number(other.key);
        if (number != null && otherNumber != null) {
            int order = Integer.compare(number, otherNumber);
            return order != 0 ? order : Integer.compare(key.length(), other.key.length());
        }
        if (number != null) {
            return -1;
        }
        if (otherNumber != null) {
            return 1;
        }
        return key.compareTo(other.key);
    }

    private static Integer number(String key) {
        try {
            return Integer.valueOf(key);
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    @Override
    public String toString() {
        return key;
    }
}
