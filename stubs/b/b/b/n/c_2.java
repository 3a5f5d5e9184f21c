// Stand-in for Firebase Realtime Database's DataSnapshot (obfuscated name b.b.b.n.c_2): field a is the
// indexed node (its node's getValue() is plain Java data; iterating it gives the children in order).
package b.b.b.n;

public class c_2 {

    public final com.google.firebase.database.snapshot.IndexedNode a;

    c_2(com.google.firebase.database.snapshot.IndexedNode node) {
        a = node;
    }
}
