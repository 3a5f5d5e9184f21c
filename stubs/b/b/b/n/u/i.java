// Stand-in for Firebase Realtime Database's EventRegistration (obfuscated name b.b.b.n.u.i): c says the
// user made it, b_4 is the manager it is bound to, g() whether it has ended.
package b.b.b.n.u;

public abstract class i {

    public boolean c;
    public u0 b_4;

    /** Registrations are never removed in this stand-in, so none has ended. */
    public boolean g() {
        return false;
    }
}
