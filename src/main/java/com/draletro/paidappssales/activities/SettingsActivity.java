/*
 * Shows the settings screen: a preference fragment loaded from an XML resource, hosted in the
 * AppCompat-styled activity with an up button. The activity chooses the dark theme from the shared
 * preferences before super.onCreate, then puts the fragment in place of the root content. The
 * fragment sends clicks on license, privacy, rating, feedback and delete-expired items to one
 * handler that dispatches by key. Changing the dark-theme preference restarts the first activity.
 * Deleting expired sales loads every stored offer, removes those whose day difference is negative,
 * then confirms with a toast.
 */
package com.draletro.paidappssales.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.draletro.paidappssales.Constants;
import com.draletro.paidappssales.R;
import com.draletro.paidappssales.backend.AppSalesMaster;
import com.draletro.paidappssales.mainApp;
import com.draletro.paidappssales.utilities.DateHelper;
import com.draletro.paidappssales.utilities.Helper;

import java.util.List;

public class SettingsActivity extends AppCompatPreferenceActivity {
    private static final String TAG = SettingsActivity.class.getSimpleName();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate builds the window; with the key absent the
        // default false keeps the light theme.
        if (mainApp.preferences.getBoolean(Constants.KEY_DARK_THEME,false))
            setTheme(R.style.AppThemeSettingsDark);
        super.onCreate(savedInstanceState);

        // Shows the up arrow; its clicks arrive as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        MainPreferenceFragment preferenceFragment = new MainPreferenceFragment();
        preferenceFragment.setParentActivity((AppCompatActivity) getParent());
        // replace rather than add, so the fragment takes over the whole content area.
        getFragmentManager().beginTransaction().replace(android.R.id.content,preferenceFragment).commit();
    }




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up acts like back, yet the call still falls through, and the method returns super's
        // result.
        if (item.getItemId() == android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public static class MainPreferenceFragment extends PreferenceFragment implements Preference.OnPreferenceClickListener {

        public AppCompatActivity appCompatActivity;


        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Must run first: each findPreference below assumes its key exists in this resource,
            // otherwise the listener call fails on null.
            addPreferencesFromResource(R.xml.pref_main);

            // The fragment itself is the click listener, so every clickable item funnels into
            // onPreferenceClick.
            findPreference(getString(R.string.key_send_feedback)).setOnPreferenceClickListener(this);

            findPreference(getString(R.string.key_dark_theme)).setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object o) {
                    // This listener runs before the new value is stored; returning true is what
                    // lets the preference persist it.
                    Helper.restartFirstActivity(preference.getContext().getApplicationContext());
                    return true;
                }
            });

            findPreference(getString(R.string.key_privacyplicy)).setOnPreferenceClickListener(this);
            // Looked up by a literal key rather than a string resource like the others.
            Preference version = findPreference("key_version");

            String name = "";
            PackageInfo packageInfo ;
            try {
                String packname = getActivity().getPackageName();
                packageInfo = getActivity().getPackageManager().getPackageInfo(packname,0);
                name = packageInfo.versionName;
                // If the package lookup fails, the summary keeps whatever the XML gave it.
                version.setSummary(""+name);

            } catch (PackageManager.NameNotFoundException ex) {

            }

            findPreference(getString(R.string.key_delete_expired)).setOnPreferenceClickListener(this);
            findPreference(getString(R.string.key_rate_app)).setOnPreferenceClickListener(this);
            findPreference(getString(R.string.key_license)).setOnPreferenceClickListener(this);

        }

        @Override
        public boolean onPreferenceClick(Preference preference) {
            // Keys are compared case-insensitively against string resources and the first matching
            // branch wins.
            if (preference.getKey().equalsIgnoreCase(getString(R.string.key_license))){
                Helper.ShowLicenseDialog(getActivity());

            }else if (preference.getKey().equalsIgnoreCase(getString(R.string.key_privacyplicy))){

                Helper.showPrivacyPolicy(getActivity());
            }else if (preference.getKey().equalsIgnoreCase(getString(R.string.key_rate_app))){

                Helper.openPlaystore(getActivity());
            }else if (preference.getKey().equalsIgnoreCase(getString(R.string.key_send_feedback))){

                Helper.EmailUs(getActivity());

            }else if (preference.getKey().equalsIgnoreCase(getString(R.string.key_delete_expired))){
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                // Dialog params: title, message, icon, then positive and negative buttons
                AlertController.AlertParams params = alertDialog.P;
                params.mTitle = "Please Confirm";
                params.mMessage = "This will delete all expired offers. \nthis can not be undone, are you sure?";
                params.mIconId = android.R.drawable.ic_dialog_alert;
                // Button labels are read from the dialog context's yes and no strings.
                params.mPositiveButtonText = params.mContext.getText(android.R.string.yes);
                params.mPositiveButtonListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // getActivity() is read when the button is tapped, not when the dialog is
                        // built.
                        deleteExpiredSales(getActivity());
                    }
                };
                params.mNegativeButtonText = params.mContext.getText(android.R.string.no);
                // The no button has no extra work; an AlertDialog closes on any button press.
                params.mNegativeButtonListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                };
                alertDialog.show();
            }

            // True for every key, including ones no branch matched, so every click counts as
            // handled.
            return true;
        }

        public void setParentActivity(AppCompatActivity appCompatActivity) {
            this.appCompatActivity = appCompatActivity;

        }


    }
    /**
     * Runs on the caller's thread from start to finish: the spinner is shown, each stored offer is
     * checked and deleted by id, then the spinner is dismissed and the toast shown.
     */
    public static void deleteExpiredSales(final Context context){

        final ProgressDialog mProgress = new ProgressDialog(context);
        mProgress.setMessage("Deleting expired sales....");
        mProgress.setTitle("Please wait");
        mProgress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgress.show();

        List<AppSalesMaster> appList = AppSalesMaster.getAllApps(context);
        for (AppSalesMaster appSalesMaster : appList){
            // Only a strictly negative result deletes an entry, so a result of 0 keeps the offer.
            if (DateHelper.getDaysDifference(appSalesMaster.getAppOfferTill()) < 0)
                AppSalesMaster.deleteAppById(appSalesMaster.getAppid(),context);
        }
        mProgress.dismiss();
        Toast.makeText(context,"All expired sales are deleted !!",Toast.LENGTH_LONG).show();
    }
}
