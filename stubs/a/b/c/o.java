// Stand-in for AppCompat's AppCompatDelegate implementation (obfuscated name a.b.c.o). Content goes
// straight onto the activity's platform Window (the activity's own setContentView overrides call this
// delegate, so it must not call them back); the action bar is the platform's (Activity.setActionBar
// for a Toolbar, else the window's decor bar).
package a.b.c;

import android.app.ActionBar;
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

public class o extends n {
    private final Activity activity;
    private MenuInflater menuInflater;

    // window and callback are null from every caller and not used; host is the activity itself.
    public o(Activity activity, Window window, Object callback, Object host) {
        this.activity = activity;
    }

    @Override
    public void c(View view, ViewGroup.LayoutParams params) {
        activity.getWindow().addContentView(view, params);
    }

    @Override
    public MenuInflater h() {
        if (menuInflater == null) {
            ActionBar bar = activity.getActionBar();
            menuInflater = new MenuInflater(bar != null ? bar.getThemedContext() : activity);
        }
        return menuInflater;
    }

    @Override
    public a_2 i() {
        ActionBar bar = activity.getActionBar();
        return bar == null ? null : new a_2(bar);
    }

    @Override
    public void j() {
        // Views are inflated by the platform's own LayoutInflater: there is no factory to install.
    }

    @Override
    public void k() {
        // What Activity.invalidateOptionsMenu does for a window (or decor bar) options menu.
        Window window = activity.getWindow();
        if (window.hasFeature(Window.FEATURE_OPTIONS_PANEL)) {
            window.invalidatePanelMenu(Window.FEATURE_OPTIONS_PANEL);
        }
    }

    @Override
    public void l(Configuration newConfig) {
        // The platform activity already passes the change on to its action bar.
    }

    @Override
    public void m(Bundle savedInstanceState) {
        synchronized (c) {
            c.add(new WeakReference<n>(this));
        }
    }

    @Override
    public void n() {
        synchronized (c) {
            Iterator<WeakReference<n>> it = c.iterator();
            while (it.hasNext()) {
                n delegate = it.next().get();
                if (delegate == null || delegate == this) {
                    it.remove();
                }
            }
        }
    }

    @Override
    public void o(Bundle savedInstanceState) {
        // The content is on the platform window already; nothing is left to set up.
    }

    @Override
    public void p() {
        // The platform activity enables its action bar's show/hide animation itself.
    }

    @Override
    public void s() {
        // The platform activity disables its action bar's show/hide animation itself.
    }

    @Override
    public void A(CharSequence title) {
        // The platform activity has already given the title to its window and action bar.
    }

    @Override
    public void v(int layoutResId) {
        activity.getWindow().setContentView(layoutResId);
    }

    @Override
    public void w(View view) {
        activity.getWindow().setContentView(view);
    }

    @Override
    public void x(View view, ViewGroup.LayoutParams params) {
        activity.getWindow().setContentView(view, params);
    }

    @Override
    public void y(Toolbar toolbar) {
        // The platform makes the toolbar the activity's action bar (options menu, home/up button).
        activity.setActionBar(toolbar);
        menuInflater = null;
    }
}
