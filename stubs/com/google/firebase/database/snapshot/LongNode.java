// Stand-in for Firebase Realtime Database's LongNode.
package com.google.firebase.database.snapshot;

public class LongNode implements Node {

    private final Long value;

    LongNode(Long value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
