// Stand-in for AppCompat's AlertDialog.Builder under its public method names: the same builder as
// a.b.c.k.a_2, setting its parameters a_4.
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import a.b.c.k;

public class AlertDialogBuilder extends k.a_2 {

    public AlertDialogBuilder(Context context) {
        super(context);
    }

    public AlertDialogBuilder setTitle(CharSequence title) {
        a_4.e = title;
        return this;
    }

    public AlertDialogBuilder setMessage(CharSequence message) {
        a_4.g = message;
        return this;
    }

    public AlertDialogBuilder setIcon(int iconId) {
        a_4.c = iconId;
        return this;
    }

    public AlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        a_4.h = text;
        a_4.i = listener;
        return this;
    }

    public AlertDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        a_4.j = text;
        a_4.k = listener;
        return this;
    }

    public k show() {
        return c();
    }
}
