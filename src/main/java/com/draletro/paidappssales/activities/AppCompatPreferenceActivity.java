/*
 * Lets a framework PreferenceActivity use AppCompat's action bar, toolbar and menu inflation.
 * Content-view and menu calls skip the base activity and go to the delegate only. Lifecycle
 * callbacks other than onCreate call the base class first and then the delegate. onCreate readies
 * the delegate before super. The delegate lives in one field, so every override talks to the same
 * instance for the activity's whole life.
 */
package com.draletro.paidappssales.activities;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArraySet;

import java.lang.ref.WeakReference;

/**
 * PreferenceActivity that forwards content, menu, action bar and lifecycle calls to a delegate of
 * type AppCompatDelegate, created once per activity.
 */
public abstract class AppCompatPreferenceActivity extends PreferenceActivity {

     /**
      * Null until the first getDelegate call; after that every forwarded call reaches this one
      * instance.
      */
     private AppCompatDelegate mDelegate;

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams layoutParams) {
        // Super is never called here: the delegate adds the view inside its own AppCompat decor.
        getDelegate().addContentView(view, layoutParams);
    }

    @Override
    public MenuInflater getMenuInflater() {
        // Menus are inflated by the delegate so AppCompat menu attributes apply to this activity.
        return getDelegate().getMenuInflater();
    }

    public ActionBar getSupportActionBar() {
        // May return null when the theme gives no action bar and no toolbar has been set.
        return getDelegate().getSupportActionBar();
    }

    @Override
    public void invalidateOptionsMenu() {
        getDelegate().invalidateOptionsMenu();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The delegate is told only after the framework has applied the new configuration.
        getDelegate().onConfigurationChanged(newConfig);
    }


    @SuppressLint("RestrictedApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The first getDelegate call creates the delegate. installViewFactory and onCreate then run before super.onCreate,
        // and this order should be kept.
        getDelegate().installViewFactory();
        getDelegate().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getDelegate().onDestroy();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Delegate post-create work runs after the base class has finished its own.
        getDelegate().onPostCreate(savedInstanceState);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onPostResume() {
        super.onPostResume();
        getDelegate().onPostResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        getDelegate().onStop();
    }

    @Override
    public void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Mirrors each title change onto the delegate so the support action bar shows it too.
        getDelegate().setTitle(title);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Like the other setContentView overloads, this replaces the base behaviour so layouts are
        // placed under the delegate's decor.
        getDelegate().setContentView(layoutResID);
    }

    public void setSupportActionBar(Toolbar toolbar) {
        // Makes the toolbar this activity's support action bar, so later getSupportActionBar calls
        // return it.
        getDelegate().setSupportActionBar(toolbar);
    }

    @Override
    public void setContentView(View view) {
        getDelegate().setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        getDelegate().setContentView(view, layoutParams);
    }

    private AppCompatDelegate getDelegate(){
        if (mDelegate ==null){
            ArraySet<WeakReference<AppCompatDelegate>> activeDelegates = AppCompatDelegate.sActivityDelegates;
            // Built on first use with this activity as context and host; later calls reuse the
            // field.
            mDelegate = new AppCompatDelegateImpl(this,null,null,this);
        }
        return mDelegate;
    }
}
