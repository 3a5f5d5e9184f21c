// Stand-in for the iterator over a Firebase Realtime Database snapshot's children (obfuscated name
// b.b.b.n.b_2$a): each child node, in order, as a snapshot of its own.
package b.b.b.n;

import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.NamedNode;
import com.google.firebase.database.snapshot.PriorityIndex;

import java.util.Iterator;

public class b_2$a implements Iterator<c_2> {

    private final b_2 children;

    public b_2$a(b_2 children) {
        this.children = children;
    }

    @Override
    public boolean hasNext() {
        return children.children.hasNext();
    }

    @Override
    public c_2 next() {
        NamedNode child = children.children.next();
        return new c_2(new IndexedNode(child.node, PriorityIndex.INSTANCE));
    }
}
