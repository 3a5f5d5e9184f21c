// Stand-in for AndroidX core's ViewCompat: setOnApplyWindowInsetsListener(view, listener) sets the
// view's platform OnApplyWindowInsetsListener, passing the insets as WindowInsetsCompat.
package androidx.core.view;

import android.view.View;
import android.view.WindowInsets;

public class ViewCompat {
    public static void setOnApplyWindowInsetsListener(View view, final OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                WindowInsetsCompat result = listener.onApplyWindowInsets(v, new WindowInsetsCompat(insets));
                return result == null ? null : result.mImpl.insets;
            }
        });
    }
}
