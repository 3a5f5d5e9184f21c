// Stand-in for Firebase Realtime Database's IndexedNode: a node and its children (of a Map, or of a
// List by position) in the order of an index.
package com.google.firebase.database.snapshot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class IndexedNode implements Iterable<NamedNode> {

    public final Node node;
    private final List<NamedNode> children = new ArrayList<>();

    public IndexedNode(Node node, Index index) {
        this.node = node;
        Object value = node.getValue();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (entry.getValue() != null) {
                    children.add(new NamedNode(new ChildKey(String.valueOf(entry.getKey())), ChildrenNode.fromValue(entry.getValue())));
                }
            }
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int position = 0; position < list.size(); position++) {
                if (list.get(position) != null) {
                    children.add(new NamedNode(new ChildKey(String.valueOf(position)), ChildrenNode.fromValue(list.get(position))));
                }
            }
        }
        // Sorts every child once at construction, unlike the Firebase class, which builds its
        // sorted children lazily on first use.
        Collections.sort(children, index);
    }

    @Override
    public Iterator<NamedNode> iterator() {
        return Collections.unmodifiableList(children).iterator();
    }
}
