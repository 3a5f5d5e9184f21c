// Stand-in for Firebase Realtime Database's KeyIndex: orders children by key; a bound is a key given as
// a string node.
package com.google.firebase.database.snapshot;

public class KeyIndex extends Index {

    public static final KeyIndex INSTANCE = new KeyIndex();

    private KeyIndex() {
    }

    /** No value: every child ties, so the key decides. */
    @Override
    Object indexedValue(NamedNode child) {
        return null;
    }

    @Override
    public int compareToBound(NamedNode child, Node value, ChildKey key) {
        return child.name.compareTo(new ChildKey((String) value.getValue()));
    }
}
