/*
 * Creates an account from name, email, phone and password, then either applies a withdrawal or
 * saves spinner points for the new user, depending on how the screen was opened. setupViewModel
 * reads the mode extras and registers the RegisterViewModel observers before the layout exists.
 * Those observers touch views, which works because LiveData delivers values only once the activity
 * is started. attemptRegister validates the form and calls register with the device ID. The
 * enabledRequest flag then decides how later callbacks act: a login result with an email while the
 * flag is set runs the withdrawal or points update, and a message becomes a failure alert while it
 * is set, or the closing alert after.
 */
package com.dravozo.ucboost.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dravozo.ucboost.R;
import com.dravozo.ucboost.database.entity.LoginEntity;
import com.dravozo.ucboost.database.entity.SpinnersEntity;
import com.dravozo.ucboost.utils.AppUtility;
import com.dravozo.ucboost.viewModel.RegisterViewModel;

public class RegisterActivity extends AppCompatActivity {

    private EditText mNameEditText;
    private EditText mEmailEditText;
    private EditText mPhoneEditText;
    private EditText mPasswordEditText;
    private ImageView mPasswordShowButton;
    private EditText mConfirmPasswordEditText;
    private ImageView mConfirmPasswordShowButton;
    private TextView mRegisterButton;
    private TextView mLoginText;

    private RegisterViewModel mViewModel;
    /**
     * Starts empty and is replaced by each non-null spinner value from the view model;
     * handleRegisterSuccessful sends whichever one is held at that moment.
     */
    private SpinnersEntity mSpinnerData = new SpinnersEntity();
    /**
     * Assigned only from a result with a non-empty email, immediately before
     * handleRegisterSuccessful uses its user ID.
     */
    private LoginEntity mLoginData;

    /**
     * getStringExtra replaces this default with null when no mode was passed; the checks that use
     * it all tolerate null, which selects the plain points flow.
     */
    private String registerType = "";

    /**
     * Read from the intent only in withdrawal mode; points defaults to 0 when its extra is
     * missing.
     */
    private String rewardType;
    private int points;

    /**
     * Set by a passing attemptRegister and cleared by the first login result or message; it blocks
     * duplicate submissions and picks the dialog for a message.
     */
    private boolean enabledRequest = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViewModel();
        bindViews();
    }

    /**
     * Init the {@link RegisterViewModel} from the ViewModelProvider
     */
    private void setupViewModel() {
        registerType = getIntent().getStringExtra("registerType");
        if (registerType != null && registerType.equals("withdrawal")) {
            rewardType = getIntent().getStringExtra("rewardType");
            points = getIntent().getIntExtra("points", 0);
        }
        mViewModel = new ViewModelProvider(this).get(RegisterViewModel.class);

        mViewModel.getRegisterFormState().observe(this, registerFormState -> {
            // Only a non-null true state enables the button and gives it black text; anything else
            // disables and greys it.
            if (registerFormState != null && registerFormState) {
                mRegisterButton.setEnabled(true);
                mRegisterButton.setTextColor(getColor(android.R.color.black));
            } else {
                mRegisterButton.setEnabled(false);
                mRegisterButton.setTextColor(getColor(R.color.card_view_background));
            }
        });

        mViewModel.getLoginDetails().observe(this, loginData -> {
            if (loginData != null && !TextUtils.isEmpty(loginData.getEmail())) {
                mLoginData = loginData;
                // Clearing the flag first keeps this value, if delivered again, from repeating the
                // withdrawal or update.
                if (enabledRequest) {
                    enabledRequest = false;
                    handleRegisterSuccessful();
                }
            }
        });
        mViewModel.getDataString().observe(this, updateRes -> {
            // Example: register posts an error while the flag is true, so the failure alert shows
            // and the flag clears so the user can try again. Once the flag is false after success,
            // a later message goes to showAlert, which ends the screen.
            if (updateRes != null && enabledRequest) {
                showLoginFailedAlert(updateRes);
                AppUtility.dismissProgressDialog();
                enabledRequest = false;
            } else if (updateRes != null) {
                AppUtility.dismissProgressDialog();
                showAlert(updateRes);
            }
        });
        mViewModel.getSpinnerData().observe(this, spinnersEntity -> {
            if (spinnersEntity != null) {
                mSpinnerData = spinnersEntity;
            }
        });
    }

    /**
     * {@link android.view.View}s are binded to the corresponding properties.
     */
    private void bindViews() {
        setContentView(R.layout.activity_register);
        mNameEditText = findViewById(R.id.nameEditText);
        mEmailEditText = findViewById(R.id.emailEditText);
        mPhoneEditText = findViewById(R.id.phoneNumberEditText);
        mPasswordEditText = findViewById(R.id.passwordEditText);
        mPasswordShowButton = findViewById(R.id.showHidePasswordButton);
        mConfirmPasswordEditText = findViewById(R.id.confirmPasswordEditText);
        mConfirmPasswordShowButton = findViewById(R.id.showHideConfirmPasswordButton);
        mRegisterButton = findViewById(R.id.registerButton);
        mLoginText = findViewById(R.id.loginLink);
        setupForm();
    }

    private void setupForm() {
        // Shared by all five fields; every edit recomputes the form state from the current texts.
        TextWatcher afterTextChangedListener = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only name, email, phone and password are passed; the confirm field's text is
                // compared in attemptRegister.
                mViewModel.registerDataChanged(mNameEditText.getText().toString(), mEmailEditText.getText().toString(),
                        mPhoneEditText.getText().toString(), mPasswordEditText.getText().toString());
            }
        };
        mNameEditText.addTextChangedListener(afterTextChangedListener);
        mEmailEditText.addTextChangedListener(afterTextChangedListener);
        mPhoneEditText.addTextChangedListener(afterTextChangedListener);
        mPasswordEditText.addTextChangedListener(afterTextChangedListener);
        mConfirmPasswordEditText.addTextChangedListener(afterTextChangedListener);

        // Done on the last field's keyboard submits like the button; returning true consumes the
        // action.
        mConfirmPasswordEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                attemptRegister();
                return true;
            }
            return false;
        });
        // Each toggle compares its field's transformation with the shared masking singleton and
        // flips only that field, so the two fields can be shown or hidden separately.
        mPasswordShowButton.setOnClickListener(v -> {
            if (mPasswordEditText.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                mPasswordEditText.setTransformationMethod(null);
                mPasswordShowButton.setImageDrawable(getDrawable(R.drawable.round_visibility_24));
            } else {
                mPasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                mPasswordShowButton.setImageDrawable(getDrawable(R.drawable.round_visibility_off_24));
            }
        });
        mConfirmPasswordShowButton.setOnClickListener(v -> {
            if (mConfirmPasswordEditText.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                mConfirmPasswordEditText.setTransformationMethod(null);
                mConfirmPasswordShowButton.setImageDrawable(getDrawable(R.drawable.round_visibility_24));
            } else {
                mConfirmPasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                mConfirmPasswordShowButton.setImageDrawable(getDrawable(R.drawable.round_visibility_off_24));
            }
        });
        mRegisterButton.setOnClickListener(v -> attemptRegister());
        // Passes the mode extras on so signing in continues the same flow, and finishes so Back
        // does not return to this form.
        mLoginText.setOnClickListener(v -> {
            Intent i = new Intent(this, LoginActivity.class);
            i.putExtra("registerType", registerType);
            if ("withdrawal".equals(registerType)) {
                i.putExtra("rewardType", rewardType);
                i.putExtra("points", points);
            }
            startActivity(i);
            finish();
        });
        mNameEditText.requestFocus();
    }

    private void attemptRegister() {
        // Ignores presses while a registration request is pending.
        if (enabledRequest) return;
        // Reset errors.
        mNameEditText.setError(null);
        mEmailEditText.setError(null);
        mPhoneEditText.setError(null);
        mPasswordEditText.setError(null);
        mConfirmPasswordEditText.setError(null);

        // Store values at the time of the registration attempt.
        String name = mNameEditText.getText().toString();
        String email = mEmailEditText.getText().toString();
        String phone = mPhoneEditText.getText().toString();
        String password = mPasswordEditText.getText().toString();
        // All values are captured once so edits during the request do not change what is validated
        // or sent.
        String confirmPassword = mConfirmPasswordEditText.getText().toString();

        // Check the fields in order, stopping at the first invalid one.
        if (mViewModel.isNameValid(name)) {
            // The order is name, email, phone, password, confirm. isConfirmPasswordValid receives
            // both passwords, and a failing name gets the required-field message rather than an
            // invalid-value one.
            mNameEditText.setError(getString(R.string.error_field_required));
            mNameEditText.requestFocus();
        } else if (mViewModel.isEmailValid(email)) {
            mEmailEditText.setError(getString(R.string.invalid_email));
            mEmailEditText.requestFocus();
        } else if (mViewModel.isPhoneValid(phone)) {
            mPhoneEditText.setError(getString(R.string.invalid_phone));
            mPhoneEditText.requestFocus();
        } else if (mViewModel.isPasswordValid(password)) {
            mPasswordEditText.setError(getString(R.string.invalid_password));
            mPasswordEditText.requestFocus();
        } else if (mViewModel.isConfirmPasswordValid(password, confirmPassword)) {
            mConfirmPasswordEditText.setError(getString(R.string.error_password_mismatch));
            mConfirmPasswordEditText.requestFocus();
        } else {
            // The flag is set before the request so repeat presses return early; the progress
            // dialog stays until a getDataString message dismisses it.
            enabledRequest = true;
            AppUtility.hideKeyboard(this);
            AppUtility.showProgressDialog(this, getString(R.string.loading));
            // perform the user registration attempt
            mViewModel.register(name, email, phone, password, AppUtility.getDeviceID(this));
        }
    }

    public void handleOnBackButtonClick(View view) {
        finish();
    }

    private void handleRegisterSuccessful() {
        // With rewardType "UC" the points go to withdrawUC and any other value to withdrawBC;
        // outside withdrawal mode the held spinner data is saved under the new user's ID.
        if ("withdrawal".equals(registerType)) {
            if (rewardType.equals("UC")) {
                mViewModel.withdrawUC(mLoginData, points);
            } else {
                mViewModel.withdrawBC(mLoginData, points);
            }
        } else {
            mViewModel.updatePoints(mLoginData.getUserID(), mSpinnerData);
        }
    }

    private void showLoginFailedAlert(String msg) {
        new AlertDialog.Builder(RegisterActivity.this)
                .setTitle(R.string.app_name)
                .setIcon(R.mipmap.app_icon_round)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(R.string.action_ok, (dialog, which) -> {
                    // Focus returns to the first field so the user can correct the form and
                    // resubmit.
                    mNameEditText.requestFocus();
                })
                .create()
                .show();
    }

    private void showAlert(String msg) {
        new AlertDialog.Builder(RegisterActivity.this)
                .setTitle(R.string.app_name)
                .setIcon(R.mipmap.app_icon_round)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(R.string.action_ok, (dialog, which) -> {
                    // Because the dialog cannot be cancelled, the logged_in flag is written only
                    // once OK is pressed; apply saves it in the background, then the screen
                    // finishes.
                    SharedPreferences.Editor editor = getSharedPreferences("UCBoost", MODE_PRIVATE).edit();
                    editor.putBoolean("logged_in", true);
                    editor.apply();
                    finish();
                })
                .create()
                .show();
    }
}
