// Stand-in for Firebase Realtime Database's ChildKey (obfuscated name b.b.b.n.w.b_2): c the lowest key,
// d the highest. Keys that are 32-bit integers sort first, by number; other keys after them, as text.
package b.b.b.n.w;

public class b_2 implements Comparable<b_2> {

    public static final b_2 c = new b_2("[MIN_NAME]");
    public static final b_2 d = new b_2("[MAX_KEY]");

    private final String key;

    b_2(String key) {
        this.key = key;
    }

    @Override
    public int compareTo(b_2 other) {
        if (this == other) {
            return 0;
        }
        if (this == c || other == d) {
            return -1;
        }
        if (this == d || other == c) {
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
