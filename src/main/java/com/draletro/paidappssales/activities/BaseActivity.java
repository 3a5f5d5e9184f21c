package com.draletro.paidappssales.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's base screen for AdPopupActivity and UnlockActivity: an AppCompatActivity.
 */
public class BaseActivity extends AppCompatActivity {
}
