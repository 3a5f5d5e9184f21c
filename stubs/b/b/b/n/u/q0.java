// Stand-in for Firebase Realtime Database's ValueEventRegistration (obfuscated name b.b.b.n.u.q0): a
// value listener on a repo for one query spec.
package b.b.b.n.u;

import b.b.b.n.q;

public class q0 extends i {

    public final m d;
    public final q e_3;
    public final b.b.b.n.u.y0.k f;

    public q0(m repo, q listener, b.b.b.n.u.y0.k spec) {
        d = repo;
        e_3 = listener;
        f = spec;
    }
}
