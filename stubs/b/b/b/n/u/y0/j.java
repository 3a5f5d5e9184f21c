// Stand-in for Firebase Realtime Database's QueryParams (obfuscated name b.b.b.n.u.y0.j): b_4 limit
// (0: none), c view from (0 unset, 1 left = limitToFirst, 2 right = limitToLast), d start value, e start
// key (null: the lowest), h index. Nothing in this stand-in sets an end bound.
package b.b.b.n.u.y0;

import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.Index;
import com.google.firebase.database.snapshot.Node;
import com.google.firebase.database.snapshot.PriorityIndex;

public class j {

    public static final j a_4 = new j();

    public int b_4;
    public int c;
    public Node d;
    public ChildKey e;
    public Index h = PriorityIndex.INSTANCE;

    /** A copy to change. */
    public j a() {
        j copy = new j();
        copy.b_4 = b_4;
        copy.c = c;
        copy.d = d;
        copy.e = e;
        copy.h = h;
        return copy;
    }

    /** End key; there is never an end bound here. */
    public ChildKey b() {
        throw new IllegalArgumentException("Cannot get index end name if end has not been set");
    }

    /** End value; there is never an end bound here. */
    public Node c() {
        throw new IllegalArgumentException("Cannot get index end value if end has not been set");
    }

    /** Start key: the one set, else the lowest key. */
    public ChildKey d() {
        if (!i()) {
            throw new IllegalArgumentException("Cannot get index start name if start has not been set");
        }
        return e != null ? e : ChildKey.MIN_KEY;
    }

    /** Start value. */
    public Node e() {
        if (!i()) {
            throw new IllegalArgumentException("Cannot get index start value if start has not been set");
        }
        return d;
    }

    /** Has an end bound. */
    public boolean g() {
        return false;
    }

    /** Has a limit. */
    public boolean h() {
        return b_4 != 0;
    }

    /** Has a start bound. */
    public boolean i() {
        return d != null;
    }

    /** Valid unless start, end and a limit come without a side to count the limit from. */
    public boolean j() {
        return !(i() && g() && h() && c == 0);
    }
}
