// Stand-in for Firebase Realtime Database's Query: a repo, a path, the query params and whether an
// ordering was chosen.
package com.google.firebase.database;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.view.QueryParams;

public class Query {

    public Repo repo;
    public Path path;
    public QueryParams params;
    public boolean orderByCalled;

    public Query(Repo repo, Path path, QueryParams params, boolean orderByCalled) {
        this.repo = repo;
        this.path = path;
        this.params = params;
        this.orderByCalled = orderByCalled;
    }
}
