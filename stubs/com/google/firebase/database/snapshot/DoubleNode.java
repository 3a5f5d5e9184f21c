// Stand-in for Firebase Realtime Database's DoubleNode. Priorities play no part in this stand-in's
// queries; the priority argument (the empty node from every caller) is not kept.
package com.google.firebase.database.snapshot;

public class DoubleNode implements Node {

    private final Double value;

    public DoubleNode(Double value, Node priority) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
