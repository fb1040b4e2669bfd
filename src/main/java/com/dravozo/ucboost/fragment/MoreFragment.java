/*
 * Shows a screen of rows: it inflates a plain layout, fills in the app version, and wires five
 * views to actions. The back button pops the navigation stack. The rate and contact rows open view
 * intents, the privacy row opens WebViewActivity, and the share row sends the store link as plain
 * text through a chooser.
 */
package com.dravozo.ucboost.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.dravozo.ucboost.R;
import com.dravozo.ucboost.activity.WebViewActivity;
import com.dravozo.ucboost.utils.AppUtility;

public class MoreFragment extends Fragment {
    private ImageView mBackButton;
    private ConstraintLayout mRateUs;
    private ConstraintLayout mShare;
    private ConstraintLayout mContactUs;
    private ConstraintLayout mPrivacy;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_more,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    private void bindViews(View parentView) {
        mBackButton = parentView.findViewById(R.id.backButton);
        mRateUs = parentView.findViewById(R.id.rateUsRow);
        mShare = parentView.findViewById(R.id.shareRow);
        mContactUs = parentView.findViewById(R.id.contactUsRow);
        mPrivacy = parentView.findViewById(R.id.privacyContainer);
        TextView appVersion = parentView.findViewById(R.id.versionText);
        // The version string comes from AppUtility.getVersionName with the host activity.
        // requireActivity throws if the fragment is not attached.
        appVersion.setText("Ver: " + AppUtility.getVersionName(requireActivity()));
        setupClicks();
    }

    private void setupClicks() {
        // Pops the back stack of the graph hosted in nav_host_fragment, which returns to whichever
        // destination opened this screen.
        mBackButton.setOnClickListener(v ->
                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).popBackStack());

        mRateUs.setOnClickListener(v -> {
            Intent intent =
                    new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.example.rewardsapp"));
            startActivity(intent);
        });

        mShare.setOnClickListener(v -> {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.rewardsapp");
            sendIntent.setType("text/plain");
            // Passing a null title gives the system chooser its default heading. The chooser lists
            // every app that accepts text/plain.
            startActivity(Intent.createChooser(sendIntent, null));
        });

        mContactUs.setOnClickListener(v -> {
            Intent contactIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.studio.example/contact-us/"));
            startActivity(contactIntent);
        });

        mPrivacy.setOnClickListener(v -> {
            Intent webIntent = new Intent(getActivity(), WebViewActivity.class);
            startActivity(webIntent);
        });
    }
}
