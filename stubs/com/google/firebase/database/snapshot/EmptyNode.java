// Stand-in for Firebase Realtime Database's EmptyNode: no data.
package com.google.firebase.database.snapshot;

public class EmptyNode implements Node {

    public static final EmptyNode EMPTY = new EmptyNode();

    private EmptyNode() {
    }

    @Override
    public Object getValue() {
        return null;
    }
}
