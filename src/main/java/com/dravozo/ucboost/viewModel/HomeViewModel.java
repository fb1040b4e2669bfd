/*
 * Adds nothing to BaseViewModel; its account and spinner LiveData come from there.
 */
package com.dravozo.ucboost.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;

public class HomeViewModel extends BaseViewModel {

    public HomeViewModel(@NonNull Application application) {
        super(application);
    }
}
