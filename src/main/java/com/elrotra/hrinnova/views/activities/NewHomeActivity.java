/*
 * Shows the activity_new_home layout only; it sets no listeners, reads no extras and keeps no
 * state.
 */
package com.elrotra.hrinnova.views.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.elrotra.hrinnova.R;

public class NewHomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_home);

    }
}
