// Stand-in for AppCompat's ActionBarDrawerToggle (obfuscated name a.b.c.c_2), for a drawer whose
// button is a Toolbar's navigation button: the button shows the d_2 icon and opens the start
// drawer when it is closed, closes it when it is open; the icon follows the drawer's state.
package a.b.c;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import a.b.e.a.d_2;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class c_2 implements DrawerLayout.DrawerListener {

    // Sets the toolbar's navigation button.
    public static class Delegate {
        private final Toolbar toolbar;

        Delegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        // Is the navigation button visible? A Toolbar shows it whenever it has an icon, which b()
        // gives it; no display option hides it.
        public boolean d() {
            return true;
        }

        public void b(Drawable icon, int descRes) {
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationContentDescription(descRes);
        }
    }

    public final Delegate a;
    public final DrawerLayout b;
    public final d_2 c;
    public final int d;
    public final int e;
    public boolean f;

    public c_2(Activity activity, DrawerLayout drawer, Toolbar toolbar, int openDescRes, int closeDescRes) {
        a = new Delegate(toolbar);
        b = drawer;
        c = new d_2(toolbar.getContext());
        d = openDescRes;
        e = closeDescRes;
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View start = b.e(Gravity.START);
                if (start == null) {
                    return;
                }
                if (b.n(start)) {
                    b.b(Gravity.START);
                } else {
                    b.openDrawer(Gravity.START);
                }
            }
        });
    }

    // Sets the icon's progress (0 closed, 1 open) and the button's description.
    public void e(float position) {
        c.setProgress(position);
        a.b(c, position >= 1f ? e : d);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        e(1f);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        e(0f);
    }
}
