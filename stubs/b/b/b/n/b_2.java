// Stand-in for the children of a Firebase Realtime Database DataSnapshot (obfuscated name b.b.b.n.b_2):
// the snapshot's child nodes, walked by b_2$a.
package b.b.b.n;

import com.google.firebase.database.snapshot.NamedNode;

import java.util.Iterator;

public class b_2 {

    final Iterator<NamedNode> children;

    public b_2(c_2 snapshot, Iterator<NamedNode> children) {
        this.children = children;
    }
}
