// Stand-in for Firebase Realtime Database's EmptyNode (obfuscated name b.b.b.n.w.g): no data.
package b.b.b.n.w;

public class g implements n {

    public static final g g = new g();

    private g() {
    }

    @Override
    public Object getValue() {
        return null;
    }
}
