// Stand-in for AndroidX core's WindowInsetsCompat: wraps the platform android.view.WindowInsets;
// mImpl.getInsets(type) gives the insets of the asked types.
package androidx.core.view;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

public class WindowInsetsCompat {
    public final Impl mImpl;

    WindowInsetsCompat(WindowInsets insets) {
        mImpl = new Impl(insets);
    }

    public static class Impl {
        final WindowInsets insets;

        Impl(WindowInsets insets) {
            this.insets = insets;
        }

        // type is a mask of inset types; 2 = navigation bars (the one type the app asks for).
        public Insets getInsets(int type) {
            int platformTypes = 0;
            if ((type & 2) != 0) {
                platformTypes |= WindowInsets.Type.navigationBars();
            }
            android.graphics.Insets i = insets.getInsets(platformTypes);
            return Insets.of(i.left, i.top, i.right, i.bottom);
        }
    }
}
