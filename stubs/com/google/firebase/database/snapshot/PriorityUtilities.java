// Stand-in for Firebase Realtime Database's PriorityUtilities: isValidPriority(node) says whether node
// may be a priority (empty, a double or a string).
package com.google.firebase.database.snapshot;

public class PriorityUtilities {

    public static boolean isValidPriority(Node node) {
        return node == null || node instanceof EmptyNode || node instanceof DoubleNode || node instanceof StringNode;
    }
}
