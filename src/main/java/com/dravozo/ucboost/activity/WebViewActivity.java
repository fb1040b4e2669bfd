/*
 * Shows a privacy policy page bundled in the app's assets in a WebView, and closes when the back
 * handler is called.
 */
package com.dravozo.ucboost.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.dravozo.ucboost.R;

public class WebViewActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        WebView webView = findViewById(R.id.webView);
        webView.loadUrl("file:///android_asset/UC Boost Privacy Policy.html");
    }

    public void handleOnBackButtonClick(View view) {
        finish();
    }
}
