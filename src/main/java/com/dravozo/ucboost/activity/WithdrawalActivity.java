/*
 * Lets the user claim their won UC or BC values through the view model, and shows an interstitial
 * ad on entry and a banner ad. The view model's LiveData supplies a login record, the spinner
 * results and a result message. The observers cache the first two in fields that the claim
 * handlers read. A message closes the shared progress dialog and shows an alert. A claim with no
 * login record goes to RegisterActivity, and a claim with a record but an empty email goes to
 * LoginActivity, both with the reward type and points as extras. Order in onCreate matters: the
 * progress dialog must exist before setupAd shows it, and bindViews sets the layout before the
 * banner container is looked up.
 */
package com.dravozo.ucboost.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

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
import com.dravozo.ucboost.databinding.ActivityWithdrawalBinding;
import com.dravozo.ucboost.utils.AppUtility;
import com.dravozo.ucboost.viewModel.WithdrawalViewModel;

public class WithdrawalActivity extends AppCompatActivity {
    private WithdrawalViewModel mViewModel;
    private InterstitialAd interstitialAd;
    /**
     * Starts as an empty entity, so the claim handlers and the intent extras can read won values
     * before the spinner LiveData delivers anything.
     */
    private SpinnersEntity mSpinnerData = new SpinnersEntity();
    /**
     * Stays null until the login LiveData delivers a non-null record; while it is null, claims are
     * routed to registration.
     */
    private LoginEntity mLoginData;
    public static final String TAG = "MyTag";

    ProgressDialog progressDialog;

    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        progressDialog = new ProgressDialog(this);

        setupAd();

        setupViewModel();
        bindViews();

        // The banner is built in code and added to banner_container, which exists only after
        // bindViews has set the layout.
        adView = new AdView(this, getResources().getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
    }

    @Override
    protected void onDestroy() {
        // Both ads are created in onCreate, so neither field is null here; destroying them
        // releases their resources before the activity goes away.
        adView.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }

    private void setupAd() {
        // The ad SDK is initialized before the interstitial is created.
        AudienceNetworkAds.initialize(this);

        interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial));

        // The dialog stays up until a listener callback closes it. Every callback dismisses it, so
        // a failed load through onError also clears it.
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
                progressDialog.dismiss();
            }

            @Override
            public void onError(Ad ad, AdError adError) {

                progressDialog.dismiss();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // The ad is shown as soon as it loads, so it appears over this screen right after
                // it opens.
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
                Log.d(TAG, "Interstitial ad impression logged!");
                progressDialog.dismiss();
            }
        };

        // Loading is asynchronous; the listener above handles both showing the ad and closing the
        // dialog.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    private void setupViewModel() {
        // Scoped to this activity, so the same view model and its LiveData survive configuration
        // changes.
        mViewModel = new ViewModelProvider(this).get(WithdrawalViewModel.class);

        // Null emissions are ignored, so the last non-null record is kept.
        mViewModel.getLoginData().observe(this, loginEntity -> {
            if (loginEntity != null) {
                mLoginData = loginEntity;
            }
        });

        mViewModel.getSpinnerData().observe(this, spinnersEntity -> {
            if (spinnersEntity != null) {
                mSpinnerData = spinnersEntity;
            }
        });

        // Each non-null message closes the AppUtility progress dialog that a claim handler opened,
        // then shows the text in an alert.
        mViewModel.getDataString().observe(this, message -> {
            if (message != null) {
                AppUtility.dismissProgressDialog();
                showMessageAlert(message);
            }
        });
    }

    private void bindViews() {
        // Inflates the layout and sets it as the content view. The lifecycle owner lets
        // LiveData-backed bindings update on their own.
        ActivityWithdrawalBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_withdrawal);
        binding.setLifecycleOwner(this);
        // Needs mViewModel to be set already, which is why setupViewModel runs before bindViews.
        binding.setWithdrawalViewModel(mViewModel);
    }

    /**
     * BINDING CLICK EVENTS OF ALL LAYOUTS
     */

    public void handleOnBackButtonClick(View view) {
        finish();
    }

    /**
     * There are three outcomes: a record with a non-empty email withdraws the cached UC won value,
     * a record with an empty email goes to login, and no record goes to registration.
     */
    public void handleUCClaimClick(View view) {
        if (mLoginData != null) {
            if (TextUtils.isEmpty(mLoginData.getEmail())) {
                sendToLoginActivity("UC");
            } else {
                AppUtility.showProgressDialog(this, getString(R.string.withdrawing));
                mViewModel.withdrawUC(mLoginData, mSpinnerData.getWonValueUC());
            }
        } else {
            sendToRegisterActivity("UC");
        }
    }

    /**
     * Same routing as the UC handler, but uses the BC won value and withdrawBC.
     */
    public void handleBCClaimClick(View view) {
        if (mLoginData != null) {
            if (TextUtils.isEmpty(mLoginData.getEmail())) {
                sendToLoginActivity("BC");
            } else {
                AppUtility.showProgressDialog(this, getString(R.string.withdrawing));
                mViewModel.withdrawBC(mLoginData, mSpinnerData.getWonValueBC());
            }
        } else {
            sendToRegisterActivity("BC");
        }
    }

    private void sendToLoginActivity(String rewardType) {
        Intent intent = new Intent(WithdrawalActivity.this, LoginActivity.class);
        intent.putExtra("registerType", "withdrawal");
        intent.putExtra("rewardType", rewardType);
        // Any reward type other than "UC" sends the BC won value as points.
        if (rewardType.equals("UC")) {
            intent.putExtra("points", mSpinnerData.getWonValueUC());
        } else {
            intent.putExtra("points", mSpinnerData.getWonValueBC());
        }
        startActivity(intent);
    }

    private void sendToRegisterActivity(String rewardType) {
        Intent intent = new Intent(WithdrawalActivity.this, RegisterActivity.class);
        // The extras match the login route exactly; only the target activity differs.
        intent.putExtra("registerType", "withdrawal");
        intent.putExtra("rewardType", rewardType);
        if (rewardType.equals("UC")) {
            intent.putExtra("points", mSpinnerData.getWonValueUC());
        } else {
            intent.putExtra("points", mSpinnerData.getWonValueBC());
        }
        startActivity(intent);
    }

    private void showMessageAlert(String message) {
        // The OK button's listener does nothing; clicking it just closes the dialog, and because
        // the dialog is cancelable, the back key closes it too.
        new AlertDialog.Builder(WithdrawalActivity.this)
                .setTitle(R.string.app_name)
                .setIcon(R.mipmap.app_icon_round)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(R.string.action_ok, (dialog, which) -> {
                })
                .create()
                .show();
    }
}
