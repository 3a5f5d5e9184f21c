// Stand-in for Firebase Realtime Database's ValueEventRegistration: a value listener on a repo for one
// query spec.
package com.google.firebase.database.core;

import b.b.b.n.q;
import com.google.firebase.database.core.view.QuerySpec;

public class ValueEventRegistration extends EventRegistration {

    public final Repo repo;
    public final q eventListener;
    public final QuerySpec spec;

    public ValueEventRegistration(Repo repo, q listener, QuerySpec spec) {
        this.repo = repo;
        eventListener = listener;
        this.spec = spec;
    }
}
