/*
 * Turns the login fields into a boolean in formState and forwards sign-on and point updates to the
 * repository. The server's answer is posted to the dataString inherited from WithdrawalViewModel.
 */
package com.dravozo.ucboost.viewModel;

import android.app.Application;
import android.util.Patterns;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dravozo.ucboost.database.entity.LoginEntity;
import com.dravozo.ucboost.database.entity.SpinnersEntity;

/**
 * Signing on. Each is*Valid check returns true when its field is wrong, as the activities read it.
 */
public class LoginViewModel extends WithdrawalViewModel {

    /**
     * Protected and shared with RegisterViewModel, which publishes the same LiveData as its
     * register form state.
     */
    protected final MutableLiveData<Boolean> formState = new MutableLiveData<>();

    public LoginViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * True while the fields are valid.
     */
    public LiveData<Boolean> getLoginFormState() {
        return formState;
    }

    public LiveData<LoginEntity> getLoginDetails() {
        return getLoginData();
    }

    public void loginDataChanged(String email, String password) {
        // True only when both checks return false. Example: a password of " 12345 " trims to 5
        // characters, so isPasswordValid is true and the state becomes false.
        formState.setValue(!isEmailValid(email) && !isPasswordValid(password));
    }

    public boolean isEmailValid(String email) {
        return email == null || !Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    public boolean isPasswordValid(String password) {
        return password == null || password.trim().length() < 6;
    }

    public void signOn(String email, String password) {
        // The email is trimmed, but the password is sent exactly as typed.
        repository.signOn(email.trim(), password, dataString);
    }

    public void updatePoints(int userID, SpinnersEntity spinnersEntity) {
        repository.updatePoints(userID, spinnersEntity, dataString);
    }
}
