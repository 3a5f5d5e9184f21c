// Stand-in for Firebase Realtime Database's Node: a piece of data whose getValue() is plain Java (Map,
// List, String, Long, Double, Boolean, or null when empty).
package com.google.firebase.database.snapshot;

public interface Node {

    Object getValue();
}
