// Stand-in for the children of a Firebase Realtime Database DataSnapshot (obfuscated name b.b.b.n.b_2):
// the snapshot's child nodes, walked by b_2$a.
package b.b.b.n;

import b.b.b.n.w.m;

import java.util.Iterator;

public class b_2 {

    final Iterator<m> children;

    public b_2(c_2 snapshot, Iterator<m> children) {
        this.children = children;
    }
}
