// Stand-in for Firebase Realtime Database's QuerySpec (obfuscated name b.b.b.n.u.y0.k): a path and the
// query params on it.
package b.b.b.n.u.y0;

public class k {

    public final b.b.b.n.u.k a;
    private final j params;

    public k(b.b.b.n.u.k path, j params) {
        a = path;
        this.params = params;
    }

    /** The spec that loads everything at path. */
    public static k a(b.b.b.n.u.k path) {
        return new k(path, j.a_4);
    }

    /** Loads all data: no start, end or limit. */
    public boolean b() {
        return !(params.i() || params.g() || params.h());
    }
}
