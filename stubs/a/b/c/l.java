// Stand-in for AppCompat's AppCompatActivity (obfuscated name a.b.c.l): a platform Activity whose
// window has no decor action bar (FEATURE_NO_TITLE, whatever the theme); its bar is the Toolbar given
// to setSupportActionBar, handed on to Activity.setActionBar. Content goes through its delegate a.b.c.o.
package a.b.c;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public class l extends Activity {
    private n delegate;

    private n getDelegate() {
        if (delegate == null) {
            delegate = new o(this, null, null, this);
        }
        return delegate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDelegate().m(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getDelegate().n();
    }

    @Override
    public void setContentView(int layoutResID) {
        getDelegate().v(layoutResID);
    }

    @Override
    public void setContentView(View view) {
        getDelegate().w(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().x(view, params);
    }

    public void setSupportActionBar(Toolbar toolbar) {
        getDelegate().y(toolbar);
    }

    public a_2 getSupportActionBar() {
        return getDelegate().i();
    }
}
