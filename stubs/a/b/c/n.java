// Stand-in for AppCompat's AppCompatDelegate (obfuscated name a.b.c.n): the object an activity hands
// its content, menu inflater, action bar and lifecycle calls to. a.b.c.o is the implementation.
package a.b.c;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import java.lang.ref.WeakReference;

import a.e.c_2;

public abstract class n {
    // The delegates of the activities that are created and not yet destroyed.
    public static final c_2<WeakReference<n>> c = new c_2<>();

    // addContentView
    public abstract void c(View view, ViewGroup.LayoutParams params);

    // getMenuInflater
    public abstract MenuInflater h();

    // getSupportActionBar: null when the activity has no bar
    public abstract a_2 i();

    // installs the delegate's view factory (before onCreate)
    public abstract void j();

    // invalidateOptionsMenu
    public abstract void k();

    // onConfigurationChanged
    public abstract void l(Configuration newConfig);

    // onCreate
    public abstract void m(Bundle savedInstanceState);

    // onDestroy
    public abstract void n();

    // onPostCreate
    public abstract void o(Bundle savedInstanceState);

    // onPostResume
    public abstract void p();

    // onStop
    public abstract void s();

    // onTitleChanged
    public abstract void A(CharSequence title);

    // setContentView(layout id)
    public abstract void v(int layoutResId);

    // setContentView(view)
    public abstract void w(View view);

    // setContentView(view, params)
    public abstract void x(View view, ViewGroup.LayoutParams params);

    // setSupportActionBar
    public abstract void y(Toolbar toolbar);
}
