// Stand-in for Firebase Realtime Database's PathIndex: orders children by the value at a path inside
// each child (orderByChild).
package com.google.firebase.database.snapshot;

import com.google.firebase.database.core.Path;

import java.util.Map;

public class PathIndex extends Index {

    private final Path path;

    public PathIndex(Path path) {
        this.path = path;
    }

    @Override
    Object indexedValue(NamedNode child) {
        Object value = child.node.getValue();
        for (String segment : path) {
            if (!(value instanceof Map)) {
                return null;
            }
            value = ((Map<?, ?>) value).get(segment);
        }
        return value;
    }
}
