// Stand-in for AppCompat's ActionBar: wraps the platform android.app.ActionBar of the activity
// (a Toolbar's bar or the window's decor bar).
package androidx.appcompat.app;

public class ActionBar {
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    // Show the home/up button (reported as android.R.id.home to onOptionsItemSelected).
    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    // Show or hide the title.
    public void setDisplayShowTitleEnabled(boolean showTitle) {
        bar.setDisplayShowTitleEnabled(showTitle);
    }
}
