// Stand-in for AndroidX core's ViewCompat (obfuscated name unnamed.qq0): l(view, listener) sets the
// view's platform OnApplyWindowInsetsListener, passing the insets as unnamed.hv0.
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class qq0 {

    public interface Listener {
        hv0 onApplyWindowInsets(View view, hv0 insets);
    }

    public static void l(View view, final Listener listener) {
        view.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                hv0 result = listener.onApplyWindowInsets(v, new hv0(insets));
                return result == null ? null : result.a.insets;
            }
        });
    }
}
