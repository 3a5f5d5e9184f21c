// Stand-in for Firebase Realtime Database's KeyIndex (obfuscated name b.b.b.n.w.j): orders children by
// key; a bound is a key given as a string node.
package b.b.b.n.w;

public class j extends h {

    public static final j a = new j();

    private j() {
    }

    /** No value: every child ties, so the key decides. */
    @Override
    Object a(m child) {
        return null;
    }

    @Override
    public int a(m child, n value, b_2 key) {
        return child.a.compareTo(new b_2((String) value.getValue()));
    }
}
