/*
 * Runs a daily prize wheel, with a banner ad and interstitial ads around spins. setupViewModel
 * starts loading an interstitial, shown as soon as it loads, and observes login and spinner data;
 * the spinner observer resets the daily count on a new day and shows the collected rewards.
 * handleSpinClick either spins at once or, on the second spin of the day with an ad ready, shows
 * the ad and lets its dismiss or error callback start the spin. startSpinner picks a random target
 * that the rotation listener in bindViews reads back to add the prize and send the data through
 * updateUCPoints.
 */
package com.dravozo.ucboost.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.dravozo.ucboost.R;
import com.dravozo.ucboost.database.entity.LoginEntity;
import com.dravozo.ucboost.database.entity.SpinnersEntity;
import com.dravozo.ucboost.databinding.ActivityMobileSpinnerBinding;
import com.dravozo.ucboost.utils.AppConstants;
import com.dravozo.ucboost.viewModel.MobileSpinnerViewModel;

import java.util.Calendar;
import java.util.Random;

public class MobileSpinnerActivity extends AppCompatActivity {

    public static final String TAG = "MyTag";
    ProgressDialog progressDialog;
    AdView adView;
    private ActivityMobileSpinnerBinding binding;
    private MobileSpinnerViewModel mViewModel;
    private View view;
    private SpinnersEntity mSpinnerData = new SpinnersEntity();

    private int rewards = 0;
    /**
     * Index 0 to 2 set by startSpinner and read again by the rotation listener after the wheel
     * stops, so the prize added matches the slot the wheel turned to.
     */
    private int target;
    private LoginEntity mLoginData;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(this);
        setupViewModel();
        bindViews();
        adView = new AdView(this, getResources().getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        binding.bannerContainer.addView(adView);
        adView.loadAd();
    }

    @Override
    protected void onDestroy() {
        adView.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }

    /**
     * Init the {@link MobileSpinnerViewModel} from the ViewModelProvider
     */
    private void setupViewModel() {
        AudienceNetworkAds.initialize(this);
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial));
        // Shown while the ad loads; each ad callback dismisses it, so it closes on display,
        // dismissal, error or impression.
        progressDialog.show();
        progressDialog.setMessage("Ad is Displaying..Please Wait..");
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(TAG, "Interstitial ad displayed.");
                progressDialog.dismiss();
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // view is set only by handleSpinClick; when the ad shown at load time is dismissed
                // it is null and there is no button to disable.
                if (view != null) {
                    view.setEnabled(false);
                }
                startSpinner();
                progressDialog.dismiss();
            }


            @Override
            public void onError(Ad ad, AdError adError) {
                if (view != null) {
                    view.setEnabled(false);
                }
                startSpinner();
                progressDialog.dismiss();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Showing on load means an interstitial appears as soon as the screen opens.
                interstitialAd.show();
                progressDialog.dismiss();
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "Interstitial ad clicked!");
                progressDialog.dismiss();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
                progressDialog.dismiss();
            }

        };

        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
        mViewModel = new ViewModelProvider(this).get(MobileSpinnerViewModel.class);
        mViewModel.getLoginData().observe(this, loginEntity -> {
            if (loginEntity != null && !TextUtils.isEmpty(loginEntity.getEmail())) {
                mLoginData = loginEntity;
            }
        });
        mViewModel
                .getSpinnerData()
                .observe(this, spinnersEntity -> {
                    if (spinnersEntity != null) {
                        mSpinnerData = spinnersEntity;
                        if (mSpinnerData.getLastSpinTimestampUC() != null) {
                            Calendar calendar = Calendar.getInstance();
                            // The timestamp is stored as a string of epoch milliseconds;
                            // Long.parseLong throws NumberFormatException for non-numeric text.
                            calendar.setTimeInMillis(Long.parseLong(mSpinnerData.getLastSpinTimestampUC()));
                            // Example: last spin on day 365 of the previous year, today day 2; 365
                            // < 2 fails but the year test passes, so the count resets to 0 and the
                            // spin button is enabled. Two spins on the same day change nothing.
                            int lastSpinDay = calendar.get(Calendar.DAY_OF_YEAR);
                            int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
                            // A new day has started since the last spin, also across a year change
                            if (lastSpinDay < today || calendar.get(Calendar.YEAR) < Calendar.getInstance().get(Calendar.YEAR)) {
                                mSpinnerData.setDailyCountUC(0);
                                binding.spinButton.setEnabled(true);
                            }
                        }
                        // The stored won value becomes the running total that the rotation
                        // listener adds to.
                        rewards = mSpinnerData.getWonValueUC();
                        binding.spinningWheel.updateCollectedRewards(String.valueOf(rewards));
                    }
                });
    }

    private void bindViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mobile_spinner);
        // LiveData delivers only after onCreate, so this uses the maximum from the default empty
        // entity.
        binding.spinningWheel.maxRewards(String.valueOf(mSpinnerData.getMaxValueUC()));
        binding.spinningWheel.setOnRotationListener(() -> {
            // Example: target 1 looks up the wheel item at SPINNER_GET_ITEM_ARRAY[1] and adds its
            // number to rewards. The total, count and timestamp are then saved together through
            // updateUCPoints.
            rewards = rewards + binding.spinningWheel.getWheelItems().get(AppConstants.SPINNER_GET_ITEM_ARRAY[target]).getNumber();
            binding.spinningWheel.updateCollectedRewards(String.valueOf(rewards));
            mSpinnerData.setWonValueUC(rewards);
            mViewModel.updateUCPoints(mLoginData, mSpinnerData);
        });
        binding.spinningWheel.addWheelItems(mViewModel.getWheelData());
        binding.setMobileViewModel(mViewModel);
        binding.setLifecycleOwner(this);
    }

    public void handleSpinClick(View view) {
        // A daily count of exactly 1 means this is the second spin of the day; the button is kept
        // so the ad callback can disable it after the ad closes.
        if (mSpinnerData.getDailyCountUC() == 1 && interstitialAd.isAdLoaded()) {
            this.view = view;
            interstitialAd.show();
        } else {
            view.setEnabled(false);
            startSpinner();
        }
    }

    private void startSpinner() {
        // nextInt(3) returns 0, 1 or 2, so only the first three entries of each position array are
        // used.
        target = new Random().nextInt(3);
        // The count and timestamp are only held locally here; they reach the view model when the
        // rotation listener calls updateUCPoints.
        mSpinnerData.setDailyCountUC(mSpinnerData.getDailyCountUC() + 1);
        mSpinnerData.setLastSpinTimestampUC(String.valueOf(Calendar.getInstance().getTimeInMillis()));
        binding.spinningWheel.rotateWheelTo(AppConstants.SPINNER_SELECT_POSITION_ARRAY[target]);
    }

    public void handleOnBackButtonClick(View view) {
        finish();
    }
}
