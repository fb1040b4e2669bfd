/*
 * Builds the dashboard screen: inflates its view binding, wires the bottom navigation to the nav
 * host's controller, then initializes the ads library and loads a 50-dp banner into the banner
 * container.
 */
package com.dravozo.ucboost.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.dravozo.ucboost.R;
import com.dravozo.ucboost.databinding.ActivityDashboardBinding;

/**
 * Hosts Home, Profile and More; the bottom navigation switches between them.
 */
public class DashboardActivity extends AppCompatActivity {

    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityDashboardBinding binding = ActivityDashboardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The nav host fragment lives in the layout just set as content, so this lookup only works
        // after setContentView.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupWithNavController(binding.navView, navController);

        // The ads library is initialized before the banner is created and loaded.
        AudienceNetworkAds.initialize(this);
        adView = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        binding.bannerContainer.addView(adView);
        adView.loadAd();
    }
}
