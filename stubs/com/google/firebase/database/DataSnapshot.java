// Stand-in for Firebase Realtime Database's DataSnapshot: field node is the indexed node (its node's
// getValue() is plain Java data; iterating it gives the children in order). Children and ChildIterator
// stand in for the iterable of its children and that iterable's iterator.
package com.google.firebase.database;

import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.NamedNode;
import com.google.firebase.database.snapshot.PriorityIndex;

import java.util.Iterator;

public class DataSnapshot {

    public final IndexedNode node;

    DataSnapshot(IndexedNode node) {
        this.node = node;
    }

    /** The children of a snapshot: the snapshot's child nodes, walked by ChildIterator. */
    public static class Children {

        final Iterator<NamedNode> children;

        public Children(DataSnapshot snapshot, Iterator<NamedNode> children) {
            this.children = children;
        }
    }

    /** The iterator over a snapshot's children: each child node, in order, as a snapshot of its own. */
    public static class ChildIterator implements Iterator<DataSnapshot> {

        private final Children children;

        public ChildIterator(Children children) {
            this.children = children;
        }

        @Override
        public boolean hasNext() {
            return children.children.hasNext();
        }

        @Override
        public DataSnapshot next() {
            NamedNode child = children.children.next();
            return new DataSnapshot(new IndexedNode(child.node, PriorityIndex.INSTANCE));
        }
    }
}
