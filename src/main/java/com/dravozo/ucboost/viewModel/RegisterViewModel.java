/*
 * Turns the four register fields into a boolean in the formState inherited from LoginViewModel. It
 * sends the registration through the repository, with the answer posted to dataString.
 */
package com.dravozo.ucboost.viewModel;

import android.app.Application;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

/**
 * Creating an account; the checks of LoginViewModel and those of the other fields.
 */
public class RegisterViewModel extends LoginViewModel {

    public RegisterViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * True while the fields are valid.
     */
    public LiveData<Boolean> getRegisterFormState() {
        return formState;
    }

    public void registerDataChanged(String name, String email, String phone, String password) {
        // The confirm password is not part of this state; isConfirmPasswordValid checks it on its
        // own.
        formState.setValue(!isNameValid(name) && !isEmailValid(email) && !isPhoneValid(phone)
                && !isPasswordValid(password));
    }

    public boolean isNameValid(String name) {
        return name == null || TextUtils.isEmpty(name.trim());
    }

    public boolean isPhoneValid(String phone) {
        return phone == null || !Patterns.PHONE.matcher(phone.trim()).matches();
    }

    public boolean isConfirmPasswordValid(String password, String confirmPassword) {
        // Compared exactly, with no trimming. A null password counts as a mismatch whatever
        // confirmPassword is.
        return password == null || !password.equals(confirmPassword);
    }

    public void register(String name, String email, String phone, String password, String deviceID) {
        // Name, email and phone are trimmed; password and deviceID pass unchanged.
        repository.register(name.trim(), email.trim(), phone.trim(), password, deviceID, dataString);
    }
}
