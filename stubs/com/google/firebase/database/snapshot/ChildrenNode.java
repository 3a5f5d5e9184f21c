// Stand-in for Firebase Realtime Database's ChildrenNode and BooleanNode: a JSON object (Map), array
// (List) or boolean; fromValue(value) makes the right node for any plain value.
package com.google.firebase.database.snapshot;

public class ChildrenNode implements Node {

    private final Object value;

    private ChildrenNode(Object value) {
        this.value = value;
    }

    public static Node fromValue(Object value) {
        if (value == null) {
            return EmptyNode.EMPTY;
        }
        if (value instanceof String) {
            return new StringNode((String) value);
        }
        if (value instanceof Long || value instanceof Integer) {
            return new LongNode(((Number) value).longValue());
        }
        if (value instanceof Double) {
            return new DoubleNode((Double) value, EmptyNode.EMPTY);
        }
        return new ChildrenNode(value);
    }

    @Override
    public Object getValue() {
        return value;
    }
}
