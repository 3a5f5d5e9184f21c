package com.draletro.paidappssales.activities;

import a.b.c.a_2;
import a.b.c.n;
import a.b.c.o;
import a.e.c_2;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.Toolbar;

import java.lang.ref.WeakReference;

/**
 * PreferenceActivity that forwards content, menu, action bar and lifecycle calls to a delegate of
 * type n, created once per activity.
 */
public abstract class AppCompatPreferenceActivity extends PreferenceActivity {

     private n mDelegate;

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams layoutParams) {
        getDelegate().c(view, layoutParams);
    }

    @Override
    public MenuInflater getMenuInflater() {
        return getDelegate().h();
    }

    public a_2 getSupportActionBar() {
        return getDelegate().i();
    }

    @Override
    public void invalidateOptionsMenu() {
        getDelegate().k();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        getDelegate().l(newConfig);
    }


    @SuppressLint("RestrictedApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The first getDelegate call creates the delegate. j and m then run before super.onCreate,
        // and this order should be kept.
        getDelegate().j();
        getDelegate().m(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // The platform teardown runs first and the delegate's follows, the reverse of onCreate.
        super.onDestroy();
        getDelegate().n();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getDelegate().o(savedInstanceState);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onPostResume() {
        super.onPostResume();
        getDelegate().p();
    }

    @Override
    public void onStop() {
        super.onStop();
        getDelegate().s();
    }

    @Override
    public void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        getDelegate().A(title);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Every setContentView overload goes through the delegate rather than straight to the
        // platform window.
        getDelegate().v(layoutResID);
    }

    public void setSupportActionBar(Toolbar toolbar) {
        getDelegate().y(toolbar);
    }

    @Override
    public void setContentView(View view) {
        getDelegate().w(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        getDelegate().x(view, layoutParams);
    }

    private n getDelegate(){
        // Lazily created by whichever override runs first, and reused for the activity's whole
        // lifetime.
        if (mDelegate ==null){
            c_2<WeakReference<n>> activeDelegates = n.c;
            mDelegate = new o(this,null,null,this);
        }
        return mDelegate;
    }
}
