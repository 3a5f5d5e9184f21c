/*
 * Binds each row of a cursor to a row_item_layout view showing a free or discounted app offer.
 * bindView takes only the row's _id from the cursor, loads the full record with
 * AppSalesMaster.getAppById, and from it builds the validity text, category, highlight badge and
 * label, icon (loaded by Picasso from a decrypted URL) and the claim or edit controls. A
 * ViewHolder stored in each view's tag caches lookups and column indexes across recycling. Each
 * bind attaches new ExternalOnClickListener instances that either delete the sale or open its
 * store page using the domain captured at bind time.
 */
package com.draletro.paidappssales.dataadapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import com.draletro.paidappssales.R;
import com.draletro.paidappssales.backend.AppSalesMaster;
import com.draletro.paidappssales.mainApp;
import com.draletro.paidappssales.utilities.AESUtils;
import com.draletro.paidappssales.utilities.DateHelper;
import com.draletro.paidappssales.utilities.Helper;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FreeAppsAdapter extends CursorAdapter {
	
    private final LayoutInflater mInflater;
	public Activity mActivity;

	/**
	 * Adapter-wide fields rewritten on each bindView for the row being bound; listeners copy the
	 * domain when created, so later binds do not change them.
	 */
	public String strAppName = "";
	public String strDomainName = "";
    public String strIconURL = "";
    
    private Resources res;
    
	public DateFormat dateFormat;
    private boolean isDarkTheme = false;

    /**
     * The CursorAdapter gets the application context, while the inflater and Resources come from
     * the activity so rows use its theme; the dark-theme flag is read once, so this adapter keeps
     * the value it saw when created.
     */
    public FreeAppsAdapter(Activity activity, Cursor c, boolean flag) {
        super(activity.getApplicationContext(), c, flag);
		mInflater = LayoutInflater.from(activity);
		this.mActivity = activity;
		res = mActivity.getResources();

		// Day and abbreviated month in the default locale, with no year.
		dateFormat = new SimpleDateFormat("dd-MMM");
        isDarkTheme = mainApp.preferences.getBoolean("key_dark_theme", false);

	}
    
    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return mInflater.inflate(R.layout.row_item_layout, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {

		// A recycled row already carries its ViewHolder, so view lookups and column indexes are
		// done only the first time a row view is bound.
		ViewHolder holder = (ViewHolder) view.getTag();

		if (holder == null) {
			holder = new ViewHolder();

			holder.dividerTop = view.findViewById(R.id.dividerTop);

			holder.textOfferTill = view.findViewById(R.id.txtOfferTill);
			holder.textAppCategory = view.findViewById(R.id.txtAppCategory);
			holder.textAppHighlightText = view.findViewById(R.id.txtAppHighlightText);

			holder.textTitle = view.findViewById(R.id.row_title);
			holder.imageIcon = view.findViewById(R.id.row_icon);
			holder.imageTag = view.findViewById(R.id.imgTag);
			holder.textClaimButton = view.findViewById(R.id.txtClaimButton);
			holder.relativeViewMain = view.findViewById(R.id.viewTop);

			holder.linearViewDelete = view.findViewById(R.id.viewDelete);
			holder.linearViewEdit = view.findViewById(R.id.viewEdit);
			holder.linearViewClaim = view.findViewById(R.id.viewClaim);

			holder.frameViewExpired = view.findViewById(R.id.frameViewExpired);

			// getColumnIndexOrThrow throws IllegalArgumentException for a missing column, so the
			// cursor's projection must include every one of these names.
			holder.indexAppCategory = cursor.getColumnIndexOrThrow("appCategory");
			holder.indexMessage = cursor.getColumnIndexOrThrow("appMessageText");
			holder.indexOfferTill = cursor.getColumnIndexOrThrow("appOfferTill");
			holder.indexHighlightText = cursor.getColumnIndexOrThrow("appHighlightText");
			holder.indexHighlight = cursor.getColumnIndexOrThrow("appHighlight");
			holder.indexIsPromoCode = cursor.getColumnIndexOrThrow("appIsPromocodeApp");
			holder.indexIsExpired = cursor.getColumnIndexOrThrow("appIsExpired");
			holder.indexRecordId = cursor.getColumnIndexOrThrow("_id");
            holder.indexIcon = cursor.getColumnIndexOrThrow("appIconUrl");

			holder.indexId = cursor.getColumnIndexOrThrow("_id");
			holder.indexTitle = cursor.getColumnIndexOrThrow("appname");

            view.setTag(holder);
        }

        // Reset first because a recycled view may still show the overlay from an expired row.
        holder.frameViewExpired.setVisibility(View.GONE);

		if(isDarkTheme) {
			holder.dividerTop.setBackgroundColor(Color.parseColor("#504C4C"));
		} else {
			holder.dividerTop.setBackgroundColor(Color.parseColor("#E4E6E3"));
		}

		AppSalesMaster appSalesMaster = AppSalesMaster.getAppById(cursor.getInt(holder.indexId), this.mActivity);

		long appOfferTill = appSalesMaster.getAppOfferTill();
        String strOfferValidText = "Valid till: " + dateFormat.format(new Date(appOfferTill));
        long leftDays = DateHelper.getDaysDifference(appOfferTill);

		// The sign of leftDays picks the suffix: 1 gives (1 day), 3 gives (3 days), 0 gives (Last
		// day), and any negative value gives (Expired) and shows the expired overlay.
		if(leftDays > 0) {
			if(leftDays == 1) {
			strOfferValidText += " ("+leftDays+" day)";
			} else {
            strOfferValidText += " ("+leftDays+" days)";
			}
		} else if(leftDays == 0) {
			strOfferValidText += " (Last day)";
		} else {
			strOfferValidText += " (Expired)";
            holder.frameViewExpired.setVisibility(View.VISIBLE);

		}

		String strOfferCategory = appSalesMaster.appMessageText;
		// A non-empty message text takes the category slot; the stored category shows only when it
		// is empty.
		if(strOfferCategory.length()>0) {
            holder.textAppCategory.setText(strOfferCategory);
        } else {
			holder.textAppCategory.setText(appSalesMaster.getAppCategory());
		}

		// Domain and icon URL pass through AESUtils.decrypt; if anything here throws, the stack
		// trace is printed and the fields keep the values left by the previous bind.
		try {
			strAppName = appSalesMaster.getAppname();
			strDomainName = AESUtils.decrypt(appSalesMaster.getAppdomain());
            strIconURL = AESUtils.decrypt(appSalesMaster.getAppIconUrl());
        } catch (Exception ex) {
			ex.printStackTrace();
		}

		holder.textTitle.setTag(appSalesMaster.getAppid());
		holder.textTitle.setText(strAppName);
		holder.textOfferTill.setText(strOfferValidText);
		holder.imageTag.setImageResource(R.drawable.ic_free_app);
		String strHighlightText = appSalesMaster.getAppHighlightText();
		if(strHighlightText.length() > 0) {

			String strHighlightTag = appSalesMaster.getAppHighlight();

			// The tag is compared case-insensitively with translated strings: normal, hot and
			// discount each get their own icon, and any other tag gets ic_appofthemonth; the label
			// then reads TAG - TEXT in upper case.
			if(strHighlightTag.equalsIgnoreCase(res.getString(R.string.trans_normal)) == true) {
				holder.imageTag.setImageResource(R.drawable.ic_free_app);
			} else if(strHighlightTag.equalsIgnoreCase(res.getString(R.string.trans_hot)) == true) {
				holder.imageTag.setImageResource(R.drawable.ic_hot);
			} else if(strHighlightTag.equalsIgnoreCase(res.getString(R.string.trans_discountapp)) == true) {
				holder.imageTag.setImageResource(R.drawable.ic_discounted_app);
			} else {
				holder.imageTag.setImageResource(R.drawable.ic_appofthemonth);
			}
            holder.textAppHighlightText.setVisibility(View.VISIBLE);
            holder.textAppHighlightText.setText(strHighlightTag.toUpperCase() + " - " + strHighlightText.toUpperCase());
		} else {
            holder.textAppHighlightText.setVisibility(View.GONE);
            holder.textAppHighlightText.setText("");
		}

		Picasso.get().load(strIconURL).into(holder.imageIcon);

		// Promo-code rows clear the validity text and swap the edit view for the claim view; their
		// expired flag, a string compared to true case-insensitively, chooses between the overlay
		// with a red All Claimed button and a tinted Claim button.
		if(appSalesMaster.isAppIsPromocodeApp().equalsIgnoreCase("true") == true) {
            holder.textOfferTill.setText("");
            holder.linearViewClaim.setVisibility(View.VISIBLE);
			holder.linearViewEdit.setVisibility(View.GONE);
			Log.e("isExpired", appSalesMaster.isAppIsExpired() );
			if(appSalesMaster.isAppIsExpired().equalsIgnoreCase("true") == true) {
				holder.frameViewExpired.setVisibility(View.VISIBLE);
				holder.textOfferTill.setText(" Expired ---");
                holder.textClaimButton.setText("All Claimed");
                holder.textClaimButton.setTextColor(res.getColor(R.color.colorRed));
            } else {
                holder.textClaimButton.setTextColor(res.getColor(R.color.colorTint));
                holder.textClaimButton.setText("Claim");
            }
		} else {
            holder.linearViewClaim.setVisibility(View.GONE);
            holder.linearViewEdit.setVisibility(View.VISIBLE);
		}

        // New listeners on each bind make a recycled row act on the app id and domain of the row
        // now shown.
        holder.linearViewClaim.setOnClickListener(new ExternalOnClickListener(holder.linearViewClaim,  strDomainName, appSalesMaster.appid));
        holder.linearViewEdit.setOnClickListener(new ExternalOnClickListener(holder.linearViewEdit,  strDomainName, appSalesMaster.appid));
        holder.linearViewDelete.setOnClickListener(new ExternalOnClickListener(holder.linearViewDelete,  strDomainName, appSalesMaster.appid));
        holder.relativeViewMain.setOnClickListener(new ExternalOnClickListener(holder.relativeViewMain,  strDomainName, appSalesMaster.appid));

    }

    /**
     * Acts on the clicked view's id: viewDelete deletes the sale, the others open its store page.
     */
    public class ExternalOnClickListener implements View.OnClickListener {

        public View imgMenu;
		private String strDomainName;
		private int _appId = 0;

        public ExternalOnClickListener(View imgmenu, String mstrDomainName, int appId) {
            imgMenu = imgmenu;
			_appId = appId;
			strDomainName = mstrDomainName;
        }

		/**
		 * Ids other than the four row views do nothing; delete uses only the app id, the store
		 * page only the domain.
		 */
		@Override
        public void onClick(View v) {
            int id = v.getId();
			if (id == R.id.viewDelete) {
				AppSalesMaster.deleteAppById(_appId, mActivity);
			} else if (id == R.id.viewEdit || id == R.id.viewTop || id == R.id.viewClaim) {
				Helper.openPlaystoreAppPage(strDomainName, mActivity);
			}
        }
    }

	/**
	 * The view references and column indexes are filled once, when the holder is first created for
	 * a row view.
	 */
	public static class ViewHolder {
		public View dividerTop;
		public LinearLayout linearViewDelete, linearViewEdit, linearViewClaim;
        public FrameLayout frameViewExpired;
		public RelativeLayout relativeViewMain;
		public TextView textTitle, textOfferTill, textAppCategory, textAppHighlightText, textClaimButton;
		public ImageView imageIcon;
		public ImageView imageTag;

		public int indexIcon;
		public int indexTitle;
		public int indexId;
		public int indexMessage;
		public int indexOfferTill;
		public int indexAppCategory;
		public int indexHighlight;
		public int indexHighlightText;
		public int indexIsPromoCode;
		public int indexIsExpired;
		public int indexRecordId;
	}

}
