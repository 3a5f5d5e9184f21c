package androidx.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import org.json.JSONObject;

public final class Window$1 implements View.OnClickListener {
    public final CheckBox box;
    public final Context context;
    public final JSONObject object;
    public final Dialog dialog;

    public Window$1(CheckBox box, Context context, JSONObject object, Dialog dialog) {
        this.box = box;
        this.context = context;
        this.object = object;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Window.access$3700(this.box, this.context, this.object, this.dialog);
    }
}
