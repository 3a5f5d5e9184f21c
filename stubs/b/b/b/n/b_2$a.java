// Stand-in for the iterator over a Firebase Realtime Database snapshot's children (obfuscated name
// b.b.b.n.b_2$a): each child node, in order, as a snapshot of its own.
package b.b.b.n;

import b.b.b.n.w.m;
import b.b.b.n.w.p;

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
        m child = children.children.next();
        return new c_2(new b.b.b.n.w.i(child.b, p.a));
    }
}
