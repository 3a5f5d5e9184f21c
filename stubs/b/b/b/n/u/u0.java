// Stand-in for Firebase Realtime Database's ZombieEventManager (obfuscated name b.b.b.n.u.u0): the one
// manager, holding the registrations the caller binds to it (b, under its own lock).
package b.b.b.n.u;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class u0 {

    public static final u0 a = new u0();

    public final Map<i, List<i>> b = new HashMap<>();

    private u0() {
    }
}
