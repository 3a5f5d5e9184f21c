/*
 * Static helpers shared by the app's screens: they read the unlock state from mainApp's shared
 * preferences, open store pages, the mail app and the launch activity through intents, show the
 * About, license and privacy dialogs, check the network and turn drawables into bitmaps. The store
 * openers build a market: link and a matching https link and pass both to openWithFallback, which
 * tries the first and falls back to the second. The class keeps no state of its own.
 * isProFeaturesAllowed reads mainApp.preferences each time it is called and reports locked while
 * that field is still null.
 */
package com.draletro.paidappssales.utilities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

import com.draletro.paidappssales.Constants;
import com.draletro.paidappssales.R;
import com.draletro.paidappssales.mainApp;

public class Helper {

    /**
     * Read only: no method here writes this key or the pro key.
     */
    private static final String KEY_UNLOCKED = "isUnlocked";

    /**
     * True when either stored unlock is set: "proAllowed" (the billing in HomeActivity) or
     * "isUnlocked" (UnlockActivity). Before the application has created its preferences this is
     * false.
     */
    public static boolean isProFeaturesAllowed() {
        SharedPreferences preferences = mainApp.preferences;
        if (preferences == null) {
            return false;
        }
        // Either flag alone unlocks. Both default to false when their key was never written, so a
        // fresh install reads as locked.
        return preferences.getBoolean(Constants.KEY_PRO_ALLOWED, false)
                || preferences.getBoolean(KEY_UNLOCKED, false);
    }

    /**
     * Opens the store page of the package in the store app, or in the browser when no store app
     * takes the market link.
     */
    public static void openPlaystoreAppPage(String packageName, Context context) {
        // A store app on the device handles the market: scheme, and any browser can show the https
        // form of the same page.
        Uri marketUri = Uri.parse("market://details?id=" + packageName);
        Uri webUri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
        openWithFallback(context, marketUri, webUri);
    }

    // Rate us: this app's own store page.
    public static void openPlaystore(Activity activity) {
        openPlaystoreAppPage(activity.getPackageName(), activity);
    }

    // The developer's list of apps on the store.
    public static void openMoreApps(Activity activity) {
        // Uri.encode escapes spaces and other reserved characters, so a developer name such as "My
        // Studio" goes into both links as My%20Studio.
        String developerName = Uri.encode(activity.getString(R.string.developer_name));
        Uri marketUri = Uri.parse("market://search?q=pub:" + developerName);
        Uri webUri = Uri.parse("https://play.google.com/store/apps/developer?id=" + developerName);
        openWithFallback(activity, marketUri, webUri);
    }

    /**
     * Both intents get FLAG_ACTIVITY_NEW_TASK only when the context is not an Activity, because
     * starting an activity from another kind of context without that flag throws. If no app takes
     * the web link either, its ActivityNotFoundException reaches the caller.
     */
    private static void openWithFallback(Context context, Uri marketUri, Uri webUri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, marketUri);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No store app on the device
            Intent webIntent = new Intent(Intent.ACTION_VIEW, webUri);
            if (!(context instanceof Activity)) {
                webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(webIntent);
        }
    }

    /**
     * Only forwards to InAppReviewHelper, which decides whether a review is asked for;
     * PurchasesTest expects a second call to ask for nothing.
     */
    public static void RatingInit(Activity activity) {
        InAppReviewHelper.onUserActionCompleted(activity);
    }

    public static void showAboutDialog(Activity activity) {
        // Starts empty, so a failed package lookup still gives a message of "Version " followed by
        // the about text.
        String version = "";
        try {
            version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.app_name));
        builder.setMessage("Version " + version + "\n\n" + activity.getString(R.string.about_text));
        // With a null listener, OK only dismisses the dialog.
        builder.setPositiveButton(android.R.string.ok, null);
        builder.show();
    }

    public static void ShowLicenseDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(activity.getString(R.string.license_text));
        builder.setPositiveButton(android.R.string.ok, null);
        builder.show();
    }

    // The context must be an Activity for the dialog to show.
    public static void showPrivacyPolicy(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getString(R.string.privacy_policy_text));
        builder.setPositiveButton(android.R.string.ok, null);
        builder.show();
    }

    public static void EmailUs(Activity activity) {
        String email = activity.getString(R.string.feedback_email);
        // ACTION_SENDTO with a mailto: URI is matched only by apps that send mail, and the app
        // name goes in as the subject.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The toast shows the address so the user can write to it by hand.
            Toast.makeText(activity, "No email app found. Write to " + email, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Starts this package's launch activity in a new task, clearing the old one.
     */
    public static void restartFirstActivity(Context context) {
        // getLaunchIntentForPackage returns null when the package has no launcher activity; the
        // method then does nothing.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            return;
        }
        // CLEAR_TASK together with NEW_TASK finishes every activity of the existing task, so the
        // launch activity starts as the task's only screen; PurchasesTest checks for this flag on
        // the restart after a purchase.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Reports only whether the active network says it is connected, not whether any server
     * answers. It is false when there is no connectivity service or no active network.
     */
    public static boolean NetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * A BitmapDrawable gives its own bitmap; any other drawable is drawn into a new bitmap of its
     * intrinsic size (1x1 when it has none).
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            // A BitmapDrawable that holds no bitmap falls through to the drawing path below.
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // Drawables without a size, such as a ColorDrawable, report -1, and createBitmap throws on
        // a zero or negative size. Clamping gives a 1x1 bitmap in that case, while a 24x24 vector
        // stays 24x24.
        if (width <= 0) {
            width = 1;
        }
        if (height <= 0) {
            height = 1;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // setBounds changes the drawable passed in, which is left sized to the new bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
