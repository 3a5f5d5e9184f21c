package com.draletro.paidappssales.activities;

import a.b.c.l;

/**
 * The app's base screen for AdPopupActivity and UnlockActivity: an AppCompat activity (a.b.c.l).
 */
public class BaseActivity extends l {
}
