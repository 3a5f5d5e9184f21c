// Stand-in for AppCompat's AlertDialog: the platform android.app.AlertDialog, with the custom view
// held in mAlertController (AlertController) until the dialog is created, and its Builder.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class AlertDialog extends android.app.AlertDialog {
    // Not AppCompat's mAlert: that would hide the platform dialog's own mAlert, which Robolectric reads.
    public final AlertController mAlertController = new AlertController();

    AlertDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View view = mAlertController.mView;
        if (view == null && mAlertController.mViewLayoutResId != 0) {
            view = LayoutInflater.from(getContext()).inflate(mAlertController.mViewLayoutResId, null);
        }
        if (view != null) {
            if (mAlertController.mViewSpacingSpecified) {
                // Spacing is always zero in this stub, whereas AppCompat keeps the four spacing
                // values given to setView and applies them.
                setView(view, 0, 0, 0, 0);
            } else {
                setView(view);
            }
        }
        super.onCreate(savedInstanceState);
    }

    public static class Builder {
        public final AlertController.AlertParams P;

        public Builder(Context context) {
            P = new AlertController.AlertParams(context);
        }

        public Builder setTitle(CharSequence title) {
            P.mTitle = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            P.mMessage = message;
            return this;
        }

        public Builder setIcon(int iconId) {
            P.mIconId = iconId;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            P.mPositiveButtonText = text;
            P.mPositiveButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            P.mNegativeButtonText = text;
            P.mNegativeButtonListener = listener;
            return this;
        }

        // a dialog with all the parameters applied
        public AlertDialog create() {
            final AlertController.AlertParams p = P;
            final AlertDialog dialog = new AlertDialog(p.mContext);
            if (p.mTitle != null) {
                dialog.setTitle(p.mTitle);
            }
            if (p.mIconId != 0) {
                dialog.setIcon(p.mIconId);
            }
            if (p.mMessage != null) {
                dialog.setMessage(p.mMessage);
            }
            // The platform dialog dismisses itself after a button's listener has run.
            if (p.mPositiveButtonText != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, p.mPositiveButtonText, p.mPositiveButtonListener);
            }
            if (p.mNegativeButtonText != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, p.mNegativeButtonText, p.mNegativeButtonListener);
            }
            dialog.setCancelable(p.mCancelable);
            // Only a multi-choice list is built here, and it is placed in the custom-view slot.
            // AppCompat also shows plain items without mIsMultiChoice and puts any list in its own
            // list view.
            if (p.mIsMultiChoice && p.mItems != null) {
                final ListView list = new ListView(p.mContext);
                list.setAdapter(new ArrayAdapter<CharSequence>(p.mContext,
                        android.R.layout.simple_list_item_multiple_choice, p.mItems));
                list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                if (p.mCheckedItems != null) {
                    for (int i = 0; i < p.mCheckedItems.length && i < p.mItems.length; i++) {
                        list.setItemChecked(i, p.mCheckedItems[i]);
                    }
                }
                list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        boolean checked = list.isItemChecked(position);
                        if (p.mCheckedItems != null && position < p.mCheckedItems.length) {
                            p.mCheckedItems[position] = checked;
                        }
                        if (p.mOnCheckboxClickListener != null) {
                            p.mOnCheckboxClickListener.onClick(dialog, position, checked);
                        }
                    }
                });
                dialog.mAlertController.mView = list;
            }
            return dialog;
        }

        // create and show
        public AlertDialog show() {
            AlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
