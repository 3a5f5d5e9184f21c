// Stand-in for AppCompat's AlertDialog (obfuscated name a.b.c.k): the platform android.app.AlertDialog,
// with the custom view held in e (AlertController) until the dialog is created, and its Builder a_2.
package a.b.c;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertController;

public class k extends AlertDialog {
    public final AlertController e = new AlertController();

    k(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View view = e.h;
        if (view == null && e.i != 0) {
            view = LayoutInflater.from(getContext()).inflate(e.i, null);
        }
        if (view != null) {
            if (e.n) {
                setView(view, 0, 0, 0, 0);
            } else {
                setView(view);
            }
        }
        super.onCreate(savedInstanceState);
    }

    public static class a_2 {
        public final AlertController.b_2 a_4;

        public a_2(Context context) {
            a_4 = new AlertController.b_2(context);
        }

        // create: a dialog with all the parameters applied
        public k a() {
            final AlertController.b_2 p = a_4;
            final k dialog = new k(p.a);
            if (p.e != null) {
                dialog.setTitle(p.e);
            }
            if (p.c != 0) {
                dialog.setIcon(p.c);
            }
            if (p.g != null) {
                dialog.setMessage(p.g);
            }
            // The platform dialog dismisses itself after a button's listener has run.
            if (p.h != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, p.h, p.i);
            }
            if (p.j != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, p.j, p.k);
            }
            dialog.setCancelable(p.l);
            if (p.s && p.n != null) {
                final ListView list = new ListView(p.a);
                list.setAdapter(new ArrayAdapter<CharSequence>(p.a,
                        android.R.layout.simple_list_item_multiple_choice, p.n));
                list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                if (p.r != null) {
                    for (int i = 0; i < p.r.length && i < p.n.length; i++) {
                        list.setItemChecked(i, p.r[i]);
                    }
                }
                list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        boolean checked = list.isItemChecked(position);
                        if (p.r != null && position < p.r.length) {
                            p.r[position] = checked;
                        }
                        if (p.v != null) {
                            p.v.onClick(dialog, position, checked);
                        }
                    }
                });
                dialog.e.h = list;
            }
            return dialog;
        }

        // create and show
        public k c() {
            k dialog = a();
            dialog.show();
            return dialog;
        }
    }
}
