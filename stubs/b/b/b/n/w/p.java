// Stand-in for Firebase Realtime Database's PriorityIndex (obfuscated name b.b.b.n.w.p), the default
// index. Nodes here carry no priority, so every child ties and the key decides.
package b.b.b.n.w;

public class p extends h {

    public static final p a = new p();

    private p() {
    }

    @Override
    Object a(m child) {
        return null;
    }
}
