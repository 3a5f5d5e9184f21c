// Stand-in for Firebase Realtime Database's Query (obfuscated name b.b.b.n.o): a repo, a path, the
// query params and whether an ordering was chosen.
package b.b.b.n;

import b.b.b.n.u.k;
import b.b.b.n.u.m;
import b.b.b.n.u.y0.j;

public class o {

    public m a;
    public k b_4;
    public j c;
    public boolean d;

    public o(m repo, k path, j params, boolean ordered) {
        a = repo;
        b_4 = path;
        c = params;
        d = ordered;
    }
}
