/*
 * Shows a profile screen that sends the user to login or registration, and closes itself if the
 * user comes back without being logged in. The logged-in flag is read from the "logged_in" key of
 * the "UCBoost" preferences on every resume and saved on every pause. Between those two points,
 * the view model's login data can set the flag to true. Both navigation methods clear firstTime
 * before starting their activity, so the pop in onResume can happen only after one of them has
 * run.
 */
package com.dravozo.ucboost.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.dravozo.ucboost.R;
import com.dravozo.ucboost.activity.LoginActivity;
import com.dravozo.ucboost.activity.RegisterActivity;
import com.dravozo.ucboost.databinding.FragmentProfileBinding;
import com.dravozo.ucboost.viewModel.ProfileViewModel;

public class ProfileFragment extends Fragment {


    private FragmentProfileBinding binding;
    private boolean firstTime = true;
    private boolean mLoggedIn = false;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment and bound into the layout, so the layout's expressions read from
        // this instance.
        ProfileViewModel viewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
        // Sets mLoggedIn only when an entity exists and has an email. onResume overwrites
        // mLoggedIn from preferences, so this value lasts only until the next resume.
        viewModel.getLoginData().observe(getViewLifecycleOwner(), loginEntity -> {
            if (loginEntity != null && !TextUtils.isEmpty(loginEntity.getEmail())) {
                mLoggedIn = true;
            }
        });
        // Lets LiveData-backed bindings in the layout refresh for as long as the view lifecycle is
        // active.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        binding.backButton.setOnClickListener(view -> Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).popBackStack());
        binding.loginButton.setOnClickListener(view -> sendToLoginActivity());
        binding.registerLink.setOnClickListener(view -> sendToRegisterActivity());

    }

    private void sendToRegisterActivity() {
        firstTime = false;
        Intent registerIntent = new Intent(getActivity(), RegisterActivity.class);
        // Both the register path and the login path send "profile" under the registerType extra.
        registerIntent.putExtra("registerType", "profile");
        startActivity(registerIntent);
    }

    private void sendToLoginActivity() {
        firstTime = false;
        Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
        loginIntent.putExtra("registerType", "profile");
        startActivity(loginIntent);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            SharedPreferences preferences = getActivity().getSharedPreferences("UCBoost", Context.MODE_PRIVATE);
            if (preferences != null) {
                mLoggedIn = preferences.getBoolean("logged_in", false);
            }

            // Coming back from login/register without being logged in leaves this screen
            if (!mLoggedIn && !firstTime) {
                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).popBackStack();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() != null) {
            SharedPreferences.Editor editor = getActivity().getSharedPreferences("UCBoost", Context.MODE_PRIVATE).edit();
            // Saves whatever was set last, whether by the preferences read or by the observer. A
            // true value set by the observer while the screen is resumed therefore survives into
            // the next onResume.
            editor.putBoolean("logged_in", mLoggedIn);
            editor.apply();
        }
    }
}
