// Stand-in for Firebase Realtime Database's DatabaseReference (obfuscated name b.b.b.n.f): the
// unordered, unfiltered query at a path.
package b.b.b.n;

import b.b.b.n.u.k;
import b.b.b.n.u.m;
import b.b.b.n.u.y0.j;

public class f extends o {

    public f(m repo, k path) {
        super(repo, path, j.a_4, false);
    }
}
