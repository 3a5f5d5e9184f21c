// Stand-in for Firebase Realtime Database's QueryParams: limit (0: none), viewFrom (0 unset, 1 left =
// limitToFirst, 2 right = limitToLast), indexStartValue, indexStartName (null: the lowest), index.
// Nothing in this stand-in sets an end bound.
package com.google.firebase.database.core.view;

import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.Index;
import com.google.firebase.database.snapshot.Node;
import com.google.firebase.database.snapshot.PriorityIndex;

public class QueryParams {

    public static final QueryParams DEFAULT_PARAMS = new QueryParams();

    public int limit;
    public int viewFrom;
    public Node indexStartValue;
    public ChildKey indexStartName;
    public Index index = PriorityIndex.INSTANCE;

    /** A copy to change. */
    public QueryParams copy() {
        QueryParams copy = new QueryParams();
        copy.limit = limit;
        copy.viewFrom = viewFrom;
        copy.indexStartValue = indexStartValue;
        copy.indexStartName = indexStartName;
        copy.index = index;
        return copy;
    }

    /** End key; there is never an end bound here. */
    public ChildKey getIndexEndName() {
        throw new IllegalArgumentException("Cannot get index end name if end has not been set");
    }

    /** End value; there is never an end bound here. */
    public Node getIndexEndValue() {
        throw new IllegalArgumentException("Cannot get index end value if end has not been set");
    }

    /** Start key: the one set, else the lowest key. */
    public ChildKey getIndexStartName() {
        if (!hasStart()) {
            throw new IllegalArgumentException("Cannot get index start name if start has not been set");
        }
        return indexStartName != null ? indexStartName : ChildKey.MIN_KEY;
    }

    /** Start value. */
    public Node getIndexStartValue() {
        if (!hasStart()) {
            throw new IllegalArgumentException("Cannot get index start value if start has not been set");
        }
        return indexStartValue;
    }

    /** Has an end bound. */
    public boolean hasEnd() {
        return false;
    }

    /** Has a limit. */
    public boolean hasLimit() {
        return limit != 0;
    }

    /** Has a start bound. */
    public boolean hasStart() {
        return indexStartValue != null;
    }

    /** Valid unless start, end and a limit come without a side to count the limit from. */
    public boolean isValid() {
        return !(hasStart() && hasEnd() && hasLimit() && viewFrom == 0);
    }
}
