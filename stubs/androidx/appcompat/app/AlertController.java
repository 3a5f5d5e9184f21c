// Stand-in for AppCompat's AlertController (obfuscated members): the custom-view settings of an
// a.b.c.k dialog, and (b_2) the parameters its builder collects.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertController {
    // custom content view
    public View h;
    // layout resource of the custom content, used when h is null (0: none)
    public int i;
    // true: the custom view gets no spacing (padding) from the dialog
    public boolean n;

    public static class b_2 {
        public final Context a;
        public int c;
        public CharSequence e;
        public CharSequence g;
        public CharSequence h;
        public DialogInterface.OnClickListener i;
        public CharSequence j;
        public DialogInterface.OnClickListener k;
        public boolean l = true;
        public CharSequence[] n;
        public boolean[] r;
        public boolean s;
        public DialogInterface.OnMultiChoiceClickListener v;

        public b_2(Context context) {
            a = context;
        }
    }
}
