package com.elrotra.framework.views.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The common base of the app's activities.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
