// Stand-in for a static per-view WeakHashMap of AndroidX core (obfuscated name unnamed.zq0.a); the
// project only reads the field.
package unnamed;

import android.view.View;
import java.util.WeakHashMap;

public class zq0 {
    public static final WeakHashMap<View, Object> a = new WeakHashMap<>();
}
