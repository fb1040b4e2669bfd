/*
 * Adds nothing to BaseViewModel; FragmentProfileBindingImpl reads name and email from its
 * getLoginData().
 */
package com.dravozo.ucboost.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;

public class ProfileViewModel extends BaseViewModel {

    public ProfileViewModel(@NonNull Application application) {
        super(application);
    }
}
