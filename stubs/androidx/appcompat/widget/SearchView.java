// Stand-in for AppCompat's SearchView: the platform's android.widget.SearchView does the work;
// its query listener (obfuscated name l) is handed on to the platform's OnQueryTextListener.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SearchView extends android.widget.SearchView {

    public interface l {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    // Used by the platform MenuInflater for android:actionViewClass.
    public SearchView(Context context) {
        super(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnQueryTextListener(final l listener) {
        if (listener == null) {
            setOnQueryTextListener((OnQueryTextListener) null);
            return;
        }
        setOnQueryTextListener(new OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return listener.onQueryTextSubmit(query);
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return listener.onQueryTextChange(newText);
            }
        });
    }
}
