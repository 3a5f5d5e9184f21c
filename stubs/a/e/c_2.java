// Stand-in for AndroidX collection's ArraySet (obfuscated name a.e.c_2): a small Set.
// Here it holds the active AppCompat delegates (a.b.c.n.c).
package a.e;

import java.util.HashSet;

public class c_2<E> extends HashSet<E> {
}
