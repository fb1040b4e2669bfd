/*
 * Sends UC and BC withdrawal requests through the repository. The two methods differ only in the
 * reward type string.
 */
package com.dravozo.ucboost.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dravozo.ucboost.database.entity.LoginEntity;

/**
 * Withdrawal requests; the server's answer goes to getDataString().
 */
public class WithdrawalViewModel extends BaseViewModel {

    /**
     * Protected because LoginViewModel and RegisterViewModel post their sign-on, point update and
     * register answers here too.
     */
    protected final MutableLiveData<String> dataString = new MutableLiveData<>();

    public WithdrawalViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<String> getDataString() {
        return dataString;
    }

    public void withdrawUC(LoginEntity loginEntity, int points) {
        repository.withdraw(loginEntity, "UC", points, dataString);
    }

    public void withdrawBC(LoginEntity loginEntity, int points) {
        repository.withdraw(loginEntity, "BC", points, dataString);
    }
}
