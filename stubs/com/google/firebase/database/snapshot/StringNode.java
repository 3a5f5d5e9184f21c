// Stand-in for Firebase Realtime Database's StringNode.
package com.google.firebase.database.snapshot;

public class StringNode implements Node {

    private final String value;

    StringNode(String value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
