// Stand-in for AppCompat's AlertController: the custom-view settings of an AlertDialog, and
// (AlertParams) the parameters its builder collects.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertController {
    // custom content view
    public View mView;
    // layout resource of the custom content, used when mView is null (0: none)
    public int mViewLayoutResId;
    // true: the custom view gets no spacing (padding) from the dialog
    public boolean mViewSpacingSpecified;

    public static class AlertParams {
        public final Context mContext;
        public int mIconId;
        public CharSequence mTitle;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        public boolean mCancelable = true;
        public CharSequence[] mItems;
        public boolean[] mCheckedItems;
        public boolean mIsMultiChoice;
        public DialogInterface.OnMultiChoiceClickListener mOnCheckboxClickListener;

        public AlertParams(Context context) {
            mContext = context;
        }
    }
}
