// Stand-in for Firebase Realtime Database's Index (obfuscated name b.b.b.n.w.h): orders children by the
// value the index picks from each (a(m)), ties by key. Values order as null, false, true, numbers,
// strings, then objects.
package b.b.b.n.w;

import java.util.Comparator;

public abstract class h implements Comparator<m> {

    /** The value this index orders the child by (null when it has none). */
    abstract Object a(m child);

    /** Below zero when child sorts before the bound (value, key), zero at it, above zero after it. */
    public int a(m child, n value, b_2 key) {
        return order(a(child), child.a, value == null ? null : value.getValue(), key);
    }

    @Override
    public int compare(m first, m second) {
        return order(a(first), first.a, a(second), second.a);
    }

    private static int order(Object value, b_2 key, Object otherValue, b_2 otherKey) {
        int byRank = Integer.compare(rank(value), rank(otherValue));
        if (byRank != 0) {
            return byRank;
        }
        int byValue = 0;
        if (value instanceof Number) {
            byValue = Double.compare(((Number) value).doubleValue(), ((Number) otherValue).doubleValue());
        } else if (value instanceof String) {
            byValue = ((String) value).compareTo((String) otherValue);
        }
        return byValue != 0 ? byValue : key.compareTo(otherKey);
    }

    private static int rank(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 2 : 1;
        }
        if (value instanceof Number) {
            return 3;
        }
        if (value instanceof String) {
            return 4;
        }
        return 5;
    }
}
