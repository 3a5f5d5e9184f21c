// Stand-in for AndroidX core's WindowInsetsCompat (obfuscated name unnamed.hv0): wraps the platform
// android.view.WindowInsets; a.f(type) gives the insets of the asked types.
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;

public class hv0 {
    public final Impl a;

    hv0(WindowInsets insets) {
        a = new Impl(insets);
    }

    public static class Impl {
        final WindowInsets insets;

        Impl(WindowInsets insets) {
            this.insets = insets;
        }

        // type is a mask of inset types; 2 = navigation bars (the one type the app asks for).
        public ax f(int type) {
            int platformTypes = 0;
            if ((type & 2) != 0) {
                platformTypes |= WindowInsets.Type.navigationBars();
            }
            Insets i = insets.getInsets(platformTypes);
            return new ax(i.left, i.top, i.right, i.bottom);
        }
    }
}
