/*
 * Builds the home screen: inflates the layout through data binding, finds the card and icon views,
 * and attaches a click action to each. Three cards share one flow: a click shows the progress
 * dialog and loads the single interstitial ad created in onCreateView, and the target activity
 * opens only from an ad callback, either when the ad is dismissed or when loading fails. The other
 * cards and the social icons start their activities directly. A first-time flag is read from the
 * "UCBoost" preferences on resume and written back on pause.
 */
package com.dravozo.ucboost.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.dravozo.ucboost.R;
import com.dravozo.ucboost.activity.HelpActivity;
import com.dravozo.ucboost.activity.LiteSpinnerActivity;
import com.dravozo.ucboost.activity.MobileSpinnerActivity;
import com.dravozo.ucboost.activity.WebsiteActivity;
import com.dravozo.ucboost.activity.WithdrawalActivity;
import com.dravozo.ucboost.database.entity.LoginEntity;
import com.dravozo.ucboost.databinding.FragmentHomeBinding;
import com.dravozo.ucboost.viewModel.HomeViewModel;

import java.util.Calendar;

public class HomeFragment extends Fragment {

    private CardView mCollectUCSpinner;
    private CardView mCollectBCSpinner;
    private CardView mWithdraw;
    private CardView mGunSkin;
    private CardView mAchievements;
    private CardView mProTips;
    private CardView mFreeOutfits;
    private CardView mRoyalDiamondPass;
    private CardView smileyApp;
    ImageView fb,utube,insta;
    ProgressDialog progressDialog;


    /**
     * Overwritten from the "firstTime" preference in onResume, where it defaults to true when the
     * key is absent, and saved back under the same key in onPause.
     */
    private boolean mFirstTime = true;
    String utubeUrl = "https://www.youtube.com/channel/example-channel";

    /**
     * Set in onCreateView. Its root becomes the fragment's view, which onViewCreated passes to
     * bindViews for the findViewById lookups.
     */
    FragmentHomeBinding binding;

    public static final String TAG = "MyTag";
    AdView adView;

    /**
     * A single instance is shared by all three ad-gated cards. Each click calls loadAd with a
     * fresh listener, and onDestroyView destroys the instance.
     */
    InterstitialAd interstitialAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_home,container,false);


        // Created once per view. Each ad-gated click shows it, and the ad callbacks dismiss it.
        progressDialog = new ProgressDialog(getContext());





        // The SDK is initialized here, before the interstitial below is constructed and long
        // before any click loads it.
        AudienceNetworkAds.initialize(getContext());

        // The placement id comes from the fb_interstitial string resource. Nothing is fetched
        // until one of the three cards is clicked.
        interstitialAd = new InterstitialAd(getContext(), getResources().getString(R.string.fb_interstitial));




        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Releases the ad together with the view. The fragment can outlive its view, and a
        // recreated view gets a new instance from onCreateView.
        interstitialAd.destroy();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoping the view model to this fragment lets the same instance survive when the view is
        // recreated.
        HomeViewModel viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        // The observer is tied to the view lifecycle, so it is removed when the view is destroyed.
        viewModel.getLoginData().observe(getViewLifecycleOwner(), new Observer<LoginEntity>() {
            @Override
            public void onChanged(LoginEntity loginEntity) {

            }
        });

        // Prints the current wall-clock time to standard output. Nothing else in the class reads
        // this calendar.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        System.out.println("time:"+calendar.getTime().toString());

        // This has to run after the view exists, because bindViews searches the created view and
        // then attaches the listeners.
        bindViews(view);

    }

    /**
     * Fills the view fields by id and then calls setupOnClicks. setupOnClicks dereferences every
     * field set here, so an id that is missing from the layout fails at that point.
     */
    private void bindViews(View parentView) {
        mCollectUCSpinner = parentView.findViewById(R.id.collectUCSpinnerCardView);
        mCollectBCSpinner = parentView.findViewById(R.id.collectBCSpinnerCardView);
        mWithdraw = parentView.findViewById(R.id.withdrawCardView);
        mGunSkin = parentView.findViewById(R.id.getGunSkinsCardView);
        mAchievements = parentView.findViewById(R.id.achievementsCardView);
        mProTips = parentView.findViewById(R.id.getProTipsCardView);
        mFreeOutfits = parentView.findViewById(R.id.getFreeOutfitsCardView);
        mRoyalDiamondPass = parentView.findViewById(R.id.gamerNameCard);
        fb = parentView.findViewById(R.id.Facebook_icon);
        utube = parentView.findViewById(R.id.utube_icon);
        insta = parentView.findViewById(R.id.insta_icon);


        setupOnClicks();
    }

    /**
     * Attaches one listener per view. For the first three cards, the order is: show the dialog,
     * start an asynchronous ad load, show the ad from onAdLoaded, and navigate from
     * onInterstitialDismissed. On a load error, onError navigates at once. The remaining views
     * start their activities immediately.
     */
    private void setupOnClicks() {
        mCollectUCSpinner.setOnClickListener(view ->{

            // show() runs before setMessage, so the message is applied to a dialog that is already
            // on screen.
            progressDialog.show();
                    progressDialog.setMessage("Please wait..");

                    // A new listener is built on every click, and it carries the destination for
                    // this card in its two navigating callbacks.
                    InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            // Interstitial ad displayed callback
                            Log.e(TAG, "Interstitial ad displayed.");
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            // Interstitial dismissed callback
                            Log.e(TAG, "Interstitial ad dismissed.");

                            // Navigation waits until the user closes the ad, not until the ad
                            // appears.
                            Intent intent = new Intent(getActivity(),MobileSpinnerActivity.class);
                            startActivity(intent);
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // Ad error callback
                            Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());

                            // A failed load still takes the user to MobileSpinnerActivity, just
                            // without an ad.
                            Intent intent = new Intent(getActivity(),MobileSpinnerActivity.class);
                            startActivity(intent);
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            // Interstitial ad is loaded and ready to be displayed
                            Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                            // Show the ad
                            interstitialAd.show();
                            // The dialog closes once the ad is shown. The activity itself starts
                            // later, from onInterstitialDismissed.
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            // Ad clicked callback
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

                    // The load is asynchronous. From here on the listener callbacks drive
                    // everything, and onAdLoaded is the callback that calls show().
                    interstitialAd.loadAd(
                            interstitialAd.buildLoadAdConfig()
                                    .withAdListener(interstitialAdListener)
                                    .build());


                });


        // Same ad-gated flow as the card above, with LiteSpinnerActivity as the destination for
        // both dismissal and error.
        mCollectBCSpinner.setOnClickListener(view ->
        {
            progressDialog.show();
            progressDialog.setMessage("Please wait..");

            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial ad displayed callback
                    Log.e(TAG, "Interstitial ad displayed.");
                    progressDialog.dismiss();
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback
                    Log.e(TAG, "Interstitial ad dismissed.");
                    Intent intent = new Intent(getActivity(), LiteSpinnerActivity.class);
                    startActivity(intent);
                    progressDialog.dismiss();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                    Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
                    // A load error skips the ad and opens LiteSpinnerActivity directly.
                    Intent intent = new Intent(getActivity(), LiteSpinnerActivity.class);
                    startActivity(intent);
                    progressDialog.dismiss();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                    Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                    // Show the ad
                    interstitialAd.show();
                    progressDialog.dismiss();
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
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

        });

        // Same ad-gated flow again, ending in WithdrawalActivity.
        mWithdraw.setOnClickListener(view ->{
            progressDialog.show();
                    progressDialog.setMessage("Please wait..");

                    InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            // Interstitial ad displayed callback
                            Log.e(TAG, "Interstitial ad displayed.");
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            // Interstitial dismissed callback
                            Log.e(TAG, "Interstitial ad dismissed.");
                            Intent intent = new Intent(getActivity(),WithdrawalActivity.class);
                            startActivity(intent);
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // Ad error callback
                            Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
                            // A load error skips the ad and opens WithdrawalActivity directly.
                            Intent intent = new Intent(getActivity(),WithdrawalActivity.class);
                            startActivity(intent);
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            // Interstitial ad is loaded and ready to be displayed
                            Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                            // Show the ad
                            interstitialAd.show();
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            // Ad clicked callback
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


        });

        // Opens WebsiteActivity with the address passed under the "website" extra key.
        mGunSkin.setOnClickListener(view ->
        {
            Intent intent = new Intent(getActivity(),WebsiteActivity.class);
            intent.putExtra("website","site.example");
            startActivity(intent);
        });

        mAchievements.setOnClickListener(view -> {

            // A plain ACTION_VIEW intent. startActivity throws ActivityNotFoundException when no
            // app resolves the URI, and this handler does not catch it.
            Intent achIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("site.example"));
            startActivity(achIntent);

        });

        mProTips.setOnClickListener(view -> {
            Intent proIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("site.example"));
            startActivity(proIntent);

        });


        // Starts HelpActivity using the fragment's context rather than its activity.
        mFreeOutfits.setOnClickListener(view -> {
            Intent freeIntent = new Intent(getContext(), HelpActivity.class);
            startActivity(freeIntent);

        });

        fb.setOnClickListener(v -> {

            Intent fbIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.facebook.com/studio-page/?ref=bookmarks"));
            startActivity(fbIntent);

        });
        utube.setOnClickListener(v -> {

            // Prefer the YouTube app, fall back to any handler for the URL
            try {
                Intent yt = new Intent(Intent.ACTION_VIEW);
                // setPackage limits resolution to the YouTube app. If that app is not installed,
                // startActivity throws ActivityNotFoundException, which the catch below handles.
                yt.setPackage("com.google.android.youtube");
                yt.setData(Uri.parse(utubeUrl));
                startActivity(yt);
            } catch (ActivityNotFoundException activityNotFoundException) {
                // Sends the same URL with no package set, so the system may choose any handler.
                Intent yt = new Intent(Intent.ACTION_VIEW);
                yt.setData(Uri.parse(utubeUrl));
                startActivity(yt);
            }

        });
        // Follows the same pattern as the YouTube icon: the intent first targets the Instagram app
        // package, then falls back to an intent with no package.
        insta.setOnClickListener(v -> {

            Uri link = Uri.parse("https://instagram.com/studio_page");

            Intent instagram = new Intent(Intent.ACTION_VIEW, link);

            instagram.setPackage("com.instagram.android");

            try {
                startActivity(instagram);
            } catch (ActivityNotFoundException e) {
                // The fallback intent has no package, so any app that handles the URL can open it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/xxx")));
            }

        });

    }

    /**
     * Reads the shared "UCBoost" preferences file, the same file ProfileFragment uses for its
     * "logged_in" key. The guard against a null activity skips the read if the fragment is
     * detached.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            SharedPreferences preferences = getActivity().getSharedPreferences("UCBoost", Context.MODE_PRIVATE);
            if (preferences != null) {
                mFirstTime = preferences.getBoolean("firstTime", true);
            }
        }
    }

    /**
     * apply() commits to memory right away and writes to disk asynchronously, so saving does not
     * block the main thread during pause.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() != null) {
            SharedPreferences.Editor editor = getActivity().getSharedPreferences("UCBoost", Context.MODE_PRIVATE).edit();
            editor.putBoolean("firstTime", mFirstTime);
            editor.apply();
        }
    }


    /**
     * Shows a dialog that cannot be cancelled. Its only button finishes the host activity, so the
     * user cannot close the dialog and stay on this screen.
     */
    private void showAlertDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.no_internet_connection))
                .setMessage("Requires Internet connection for first time.")
                .setCancelable(false)
                .setPositiveButton(R.string.action_ok, ((dialogInterface, i) -> {
                    // requireActivity throws IllegalStateException if the fragment is no longer
                    // attached when the button is pressed.
                    requireActivity().finish();
                }))
                .create()
                .show();
    }
}
