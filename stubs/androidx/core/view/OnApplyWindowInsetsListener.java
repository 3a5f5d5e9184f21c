// Stand-in for AndroidX core's OnApplyWindowInsetsListener: the listener that
// ViewCompat.setOnApplyWindowInsetsListener takes.
package androidx.core.view;

import android.view.View;

public interface OnApplyWindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
