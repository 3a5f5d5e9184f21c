// Stand-in for AppCompat's AppCompatDelegateImpl, the AppCompatDelegate implementation. Content goes
// straight onto the activity's platform Window (the activity's own setContentView overrides call this
// delegate, so it must not call them back); the action bar is the platform's (Activity.setActionBar
// for a Toolbar, else the window's decor bar).
package androidx.appcompat.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public class AppCompatDelegateImpl extends AppCompatDelegate {
    private final Activity activity;
    private MenuInflater menuInflater;

    // window and callback are null from every caller and not used; host is the activity itself.
    public AppCompatDelegateImpl(Activity activity, Window window, Object callback, Object host) {
        this.activity = activity;
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        activity.getWindow().addContentView(view, params);
    }

    @Override
    public MenuInflater getMenuInflater() {
        if (menuInflater == null) {
            android.app.ActionBar bar = activity.getActionBar();
            menuInflater = new MenuInflater(bar != null ? bar.getThemedContext() : activity);
        }
        return menuInflater;
    }

    @Override
    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = activity.getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }

    @Override
    public void installViewFactory() {
        // Views are inflated by the platform's own LayoutInflater: there is no factory to install.
    }

    @Override
    public void invalidateOptionsMenu() {
        // What Activity.invalidateOptionsMenu does for a window (or decor bar) options menu.
        Window window = activity.getWindow();
        if (window.hasFeature(Window.FEATURE_OPTIONS_PANEL)) {
            window.invalidatePanelMenu(Window.FEATURE_OPTIONS_PANEL);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The platform activity already passes the change on to its action bar.
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        synchronized (sActivityDelegates) {
            sActivityDelegates.add(new WeakReference<AppCompatDelegate>(this));
        }
    }

    @Override
    public void onDestroy() {
        synchronized (sActivityDelegates) {
            Iterator<WeakReference<AppCompatDelegate>> it = sActivityDelegates.iterator();
            while (it.hasNext()) {
                AppCompatDelegate delegate = it.next().get();
                if (delegate == null || delegate == this) {
                    it.remove();
                }
            }
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // The content is on the platform window already; nothing is left to set up.
    }

    @Override
    public void onPostResume() {
        // The platform activity enables its action bar's show/hide animation itself.
    }

    @Override
    public void onStop() {
        // The platform activity disables its action bar's show/hide animation itself.
    }

    @Override
    public void setTitle(CharSequence title) {
        // The platform activity has already given the title to its window and action bar.
    }

    @Override
    public void setContentView(int layoutResId) {
        activity.getWindow().setContentView(layoutResId);
    }

    @Override
    public void setContentView(View view) {
        activity.getWindow().setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        activity.getWindow().setContentView(view, params);
    }

    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        // The platform makes the toolbar the activity's action bar (options menu, home/up button).
        activity.setActionBar(toolbar);
        menuInflater = null;
    }
}
