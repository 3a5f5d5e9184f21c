// Stand-in for Firebase Realtime Database's PriorityIndex, the default index. Nodes here carry no
// priority, so every child ties and the key decides.
package com.google.firebase.database.snapshot;

public class PriorityIndex extends Index {

    public static final PriorityIndex INSTANCE = new PriorityIndex();

    private PriorityIndex() {
    }

    @Override
    Object indexedValue(NamedNode child) {
        return null;
    }
}
