// Stand-in for Firebase Realtime Database's NamedNode (obfuscated name b.b.b.n.w.m): a child's key (a)
// and node (b).
package b.b.b.n.w;

public class m {

    public final b_2 a;
    public final n b;

    m(b_2 key, n node) {
        a = key;
        b = node;
    }
}
