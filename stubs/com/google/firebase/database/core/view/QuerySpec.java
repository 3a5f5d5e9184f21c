// Stand-in for Firebase Realtime Database's QuerySpec: a path and the query params on it.
package com.google.firebase.database.core.view;

import com.google.firebase.database.core.Path;

public class QuerySpec {

    public final Path path;
    private final QueryParams params;

    public QuerySpec(Path path, QueryParams params) {
        this.path = path;
        this.params = params;
    }

    /** The spec that loads everything at path. */
    public static QuerySpec defaultQueryAtPath(Path path) {
        return new QuerySpec(path, QueryParams.DEFAULT_PARAMS);
    }

    /** Loads all data: no start, end or limit. */
    public boolean loadsAllData() {
        return !(params.hasStart() || params.hasEnd() || params.hasLimit());
    }
}
