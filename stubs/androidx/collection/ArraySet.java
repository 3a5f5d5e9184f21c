// Stand-in for AndroidX collection's ArraySet: a small Set.
// Here it holds the active AppCompat delegates (AppCompatDelegate.sActivityDelegates).
package androidx.collection;

import java.util.HashSet;

public class ArraySet<E> extends HashSet<E> {
}
