// Stand-in for Firebase Realtime Database's ValueEventListener (obfuscated name b.b.b.n.q).
package b.b.b.n;

public interface q {

    void onDataChange(c_2 snapshot);

    void onCancelled(d_2 error);
}
