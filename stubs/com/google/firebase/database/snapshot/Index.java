// Stand-in for Firebase Realtime Database's Index: orders children by the value the index picks from
// each (indexedValue), ties by key. Values order as null, false, true, numbers, strings, then objects.
package com.google.firebase.database.snapshot;

import java.util.Comparator;

public abstract class Index implements Comparator<NamedNode> {

    /** The value this index orders the child by (null when it has none). */
    abstract Object indexedValue(NamedNode child);

    /** Below zero when child sorts before the bound (value, key), zero at it, above zero after it. */
    public int compareToBound(NamedNode child, Node value, ChildKey key) {
        return order(indexedValue(child), child.name, value == null ? null : value.getValue(), key);
    }

    @Override
    public int compare(NamedNode first, NamedNode second) {
        return order(indexedValue(first), first.name, indexedValue(second), second.name);
    }

    private static int order(Object value, ChildKey key, Object otherValue, ChildKey otherKey) {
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
