/*
 * Forces dark mode for the whole app, then opens DashboardActivity and finishes itself so this
 * screen does not stay on the back stack.
 */
package com.dravozo.ucboost.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before the next activity starts, so the dashboard is created already in night mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);

        startActivity(new Intent(this, DashboardActivity.class));
        finish();
    }
}
