/*
 * Shows the help layout through view binding; the activity does nothing beyond inflating it and
 * setting it as content.
 */
package com.dravozo.ucboost.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dravozo.ucboost.databinding.ActivityHelpBinding;

public class HelpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityHelpBinding.inflate(getLayoutInflater()).getRoot());
    }
}
