/*
 * Base for every view model shown here. It builds an AppRepository for the application and takes
 * the stored account and spinner LiveData from it once.
 */
package com.dravozo.ucboost.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.dravozo.ucboost.database.AppRepository;
import com.dravozo.ucboost.database.entity.LoginEntity;
import com.dravozo.ucboost.database.entity.SpinnersEntity;

/**
 * The stored account and spinner state, read through the shared repository.
 */
public class BaseViewModel extends AndroidViewModel {

    /**
     * Protected, so subclasses send their requests through this same repository.
     */
    protected final AppRepository repository;
    private final LiveData<LoginEntity> loginData;
    private final LiveData<SpinnersEntity> spinnerData;

    public BaseViewModel(@NonNull Application application) {
        super(application);
        repository = new AppRepository(application);
        // Fetched once in the constructor, so every getter call returns the same LiveData, and
        // observers registered by bindings stay attached.
        loginData = repository.getLoginData();
        spinnerData = repository.getSpinnerData();
    }

    public LiveData<LoginEntity> getLoginData() {
        return loginData;
    }

    public LiveData<SpinnersEntity> getSpinnerData() {
        return spinnerData;
    }
}
