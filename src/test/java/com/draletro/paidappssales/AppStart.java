/*
 * Runs as a Robolectric test so the app can be started, driven and inspected without a device.
 * Each step names a resource id. The view is looked for first in the showing dialog and then in
 * the activity; for clicks with no matching view, the step falls back to an item of the options
 * menu or the Toolbar's menu. After every step AppHost.settle lets started services, loopers and
 * background work run. print then reports what the screen shows and what the app sent out: visible
 * texts, the latest dialog and toast, started activity intents and posted notifications, along
 * with a picture of the decor view.
 */
package com.draletro.paidappssales;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start on Robolectric, its Android host (not a test: the plain test command skips it).
 * Boots mainApp, starts the launcher activity (or -Dstart.activity=SimpleName) through AppHost,
 * which does Android's part (Picasso's provider, started services, loopers, background work), runs
 * the optional -Dstart.steps ("click:idName;type:idName=text;back", ';'-separated), then prints the
 * visible texts and writes target/start-<Activity>.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * Set in start and used by step and print. activity is never reassigned, so steps that open
     * another screen still look in the first activity.
     */
    private Application app;
    private Activity activity;

    @Test
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        activity = AppHost.start(System.getProperty("start.activity", ""));
        // An unset property splits to one empty string, which the isEmpty check skips, so no steps
        // run; an empty piece left by a trailing ';' is skipped the same way.
        for (String step : System.getProperty("start.steps", "").split(";")) {
            if (!step.isEmpty()) {
                step(step.trim());
                AppHost.settle();
            }
        }
        print();
    }

    private void step(String step) {
        System.out.println("[step] " + step);
        // "back" is the only step without a ':' part.
        if (step.equals("back")) {
            activity.onBackPressed();
            return;
        }
        // "type:query=hello" gives ["query", "hello"] and "click:btnOk" gives ["btnOk"]. Any other
        // step with no ':' throws here.
        String[] parts = step.split(":", 2)[1].split("=", 2);
        // A name such as "android.button1" loses its 8-character "android." prefix and is looked
        // up as button1 among the platform's ids, as a dialog's own buttons need.
        boolean platform = parts[0].startsWith("android.");
        int id = app.getResources().getIdentifier(platform ? parts[0].substring(8) : parts[0], "id",
                platform ? "android" : app.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The showing dialog is searched first because it covers the activity, and a view with the
        // same id may exist underneath.
        View view = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView().findViewById(id) : null;
        if (view == null) {
            view = activity.getWindow().getDecorView().findViewById(id);
        }
        // Robolectric records the options menu only when the activity's own menu was created;
        // otherwise the menu is looked for in a Toolbar.
        Menu menu = shadowOf(activity).getOptionsMenu();
        if (menu == null) {
            // an activity whose bar is a Toolbar (setSupportActionBar) keeps its options menu there
            menu = toolbarMenu(activity.getWindow().getDecorView());
        }
        MenuItem item = menu != null ? menu.findItem(id) : null;
        if (step.startsWith("type:")) {
            // For a type step, a menu item's action view wins over a plain view. setQuery with
            // false fills a SearchView without submitting it, and any other target is cast to
            // EditText.
            View target = item != null && item.getActionView() != null ? item.getActionView() : view;
            if (target instanceof SearchView) {
                ((SearchView) target).setQuery(parts[1], false);
            } else {
                ((EditText) target).setText(parts[1]);
            }
        } else if (view != null) {
            // A click prefers a real view over a menu item with the same id.
            view.performClick();
        } else if (item != null) {
            activity.onOptionsItemSelected(item);
        } else {
            System.out.println("[step] no view or menu item " + parts[0]);
        }
    }

    private void print() throws Exception {
        // The suffix shows when the last step finished the activity, for example through back or a
        // close button.
        System.out.println("== " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finishing)" : ""));
        View root = activity.getWindow().getDecorView();
        printTexts(root, "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            printTexts(dialog.getWindow().getDecorView(), "");
        }
        // The latest toast shown since the test began, even if it has already timed out.
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
        }
        Intent next;
        // Drains every activity start recorded so far; each call removes the intent it returns.
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            System.out.println("== started activity: " + next);
        }
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            // The big text is used when set, and the plain text otherwise.
            System.out.println("== notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + " | " + n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT, n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        }
        // Before layout the decor view may measure 0, and createBitmap throws on a zero size, so
        // 480x800 is used then.
        int w = root.getWidth() > 0 ? root.getWidth() : 480;
        int h = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so a target directory must exist there
        // for the stream to open.
        File png = new File("target/start-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + png.getAbsolutePath());
    }

    /**
     * Depth-first search for the first android.widget.Toolbar at or below the view; null when
     * there is none.
     */
    private static Menu toolbarMenu(View view) {
        if (view instanceof Toolbar) {
            return ((Toolbar) view).getMenu();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Menu menu = toolbarMenu(((ViewGroup) view).getChildAt(i));
            if (menu != null) {
                return menu;
            }
        }
        return null;
    }

    private static void printTexts(View view, String indent) {
        // isShown is false when the view or any ancestor is hidden, so the whole subtree is
        // skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = "";
            // Views without an id print with no tag, and ids with no resource entry make the
            // lookup throw, which is caught below.
            try {
                id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
            } catch (RuntimeException notAResource) {
                // a generated id
            }
            System.out.println(indent + ((TextView) view).getText() + (id.isEmpty() ? "" : "   [" + id + "]"));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // The indent is passed on unchanged, so texts print as a flat list in tree order.
                printTexts(group.getChildAt(i), indent);
            }
        }
    }
}
