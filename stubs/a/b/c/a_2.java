// Stand-in for AppCompat's ActionBar (obfuscated name a.b.c.a_2): wraps the platform
// android.app.ActionBar of the activity (a Toolbar's bar or the window's decor bar).
package a.b.c;

import android.app.ActionBar;

public class a_2 {
    private final ActionBar bar;

    a_2(ActionBar bar) {
        this.bar = bar;
    }

    // Show the home/up button (reported as android.R.id.home to onOptionsItemSelected).
    public void m(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    // Show or hide the title.
    public void n(boolean showTitle) {
        bar.setDisplayShowTitleEnabled(showTitle);
    }
}
