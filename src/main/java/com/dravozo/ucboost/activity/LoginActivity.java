/*
 * Signs a user in by email and password, then either applies a withdrawal or saves spinner points
 * for that user, depending on how the screen was opened. onCreate registers the LoginViewModel
 * observers before the layout is bound. The observers touch views, which works because LiveData
 * delivers values only once the activity is started. attemptLogin validates the fields and calls
 * signOn, and the enabledRequest flag ties that call to the later callbacks. A login result with
 * an email while the flag is set triggers the withdrawal or points update. A message on
 * getDataString is shown as a failure while the flag is set, or as the final result once it is
 * cleared.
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
import com.dravozo.ucboost.viewModel.LoginViewModel;

public class LoginActivity extends AppCompatActivity {

    private EditText mEmailEditText;
    private EditText mPasswordEditText;
    private ImageView mPasswordShowButton;
    private TextView mLoginButton;
    private TextView mRegisterTextView;

    private LoginViewModel mViewModel;
    /**
     * Starts as an empty entity and is replaced by each non-null value from the view model;
     * updatePoints sends whichever one is held when login succeeds.
     */
    private SpinnersEntity mSpinnerData = new SpinnersEntity();
    /**
     * Assigned only from a login result with a non-empty email, just before handleLoginSuccessful
     * reads it.
     */
    private LoginEntity mLoginData;

    /**
     * The empty default is overwritten in setupViewModel by getStringExtra, which yields null when
     * the extra is absent; every later check tolerates null, and null means the plain points flow.
     */
    private String registerType = "";

    /**
     * rewardType and points are read from the intent only in withdrawal mode; points falls back to
     * 0 when its extra is missing.
     */
    private String rewardType;
    private int points;

    /**
     * True from a passing attemptLogin until a login result or a message arrives; it blocks repeat
     * submissions and decides which dialog a message gets.
     */
    private boolean enabledRequest = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViewModel();
        bindViews();
    }

    /**
     * Init the {@link LoginViewModel} from the ViewModelProvider
     */
    private void setupViewModel() {
        registerType = getIntent().getStringExtra("registerType");
        if (registerType != null && registerType.equals("withdrawal")) {
            rewardType = getIntent().getStringExtra("rewardType");
            points = getIntent().getIntExtra("points", 0);
        }
        mViewModel = new ViewModelProvider(this).get(LoginViewModel.class);

        // The button is enabled only for a non-null true state; null or false disables it and
        // greys the text.
        mViewModel.getLoginFormState().observe(this, loginFormState -> {
            if (loginFormState != null && loginFormState) {
                mLoginButton.setEnabled(true);
                mLoginButton.setTextColor(getColor(android.R.color.black));
            } else {
                mLoginButton.setEnabled(false);
                mLoginButton.setTextColor(getColor(R.color.card_view_background));
            }
        });
        mViewModel.getLoginDetails().observe(this, loginData -> {
            if (loginData != null && !TextUtils.isEmpty(loginData.getEmail())) {
                mLoginData = loginData;
                // The flag is cleared before the handler runs, so this value arriving again does
                // not repeat the withdrawal or update.
                if (enabledRequest) {
                    enabledRequest = false;
                    handleLoginSuccessful();
                }
            }
        });
        // Example: signOn posts a message while the flag is true, so the failure alert appears and
        // the flag is cleared for a retry. After a success the flag is already false, so a later
        // message goes to showAlert, which closes the screen.
        mViewModel.getDataString().observe(this, updateRes -> {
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
    public void bindViews() {

        setContentView(R.layout.activity_login);
        mEmailEditText = findViewById(R.id.emailEditText);
        mPasswordEditText = findViewById(R.id.passwordEditText);
        mPasswordShowButton = findViewById(R.id.showHidePasswordButton);
        mLoginButton = findViewById(R.id.loginButton);
        mRegisterTextView = findViewById(R.id.registerLink);
        setupForm();
    }

    private void setupForm() {
        // One watcher serves both fields and reads both texts on every change, so the form state
        // always reflects the current pair.
        TextWatcher afterTextChangedListener = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mViewModel.loginDataChanged(mEmailEditText.getText().toString(), mPasswordEditText.getText().toString());
            }
        };
        mEmailEditText.addTextChangedListener(afterTextChangedListener);
        mPasswordEditText.addTextChangedListener(afterTextChangedListener);

        // The keyboard's Done action on the password field submits like the button; returning true
        // consumes it.
        mPasswordEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                attemptLogin();
                return true;
            }
            return false;
        });

        mPasswordShowButton.setOnClickListener(v -> {
            // Compares identity with the shared singleton; any other state, including null (plain
            // text), switches back to masked.
            if (mPasswordEditText.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                mPasswordEditText.setTransformationMethod(null);
                mPasswordShowButton.setImageDrawable(getDrawable(R.drawable.round_visibility_24));
            } else {
                mPasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                mPasswordShowButton.setImageDrawable(getDrawable(R.drawable.round_visibility_off_24));
            }
        });

        mLoginButton.setOnClickListener(v -> {
            attemptLogin();
        });
        // Forwards the mode extras so registration continues the same flow, and finishes so Back
        // does not return to this screen.
        mRegisterTextView.setOnClickListener(v -> {
            Intent i = new Intent(this, RegisterActivity.class);
            i.putExtra("registerType", registerType);
            if ("withdrawal".equals(registerType)) {
                i.putExtra("rewardType", rewardType);
                i.putExtra("points", points);
            }
            startActivity(i);
            finish();
        });
        mEmailEditText.requestFocus();
    }

    private void attemptLogin() {
        // Ignores presses while a request is pending.
        if (enabledRequest) return;
        // Reset errors.
        mEmailEditText.setError(null);
        mPasswordEditText.setError(null);

        // Store values at the time of the login attempt.
        String email = mEmailEditText.getText().toString();
        // Both values are read once here, so edits made during the request do not change what is
        // validated or sent.
        String password = mPasswordEditText.getText().toString();

        // Check for a valid email address.
        if (TextUtils.isEmpty(email)) {
            // The checks run email-empty, email, password-empty, password; the first match sets
            // its error and focus and skips the rest.
            mEmailEditText.setError(getString(R.string.error_field_required));
            mEmailEditText.requestFocus();
        } else if (mViewModel.isEmailValid(email)) {
            mEmailEditText.setError(getString(R.string.invalid_email));
            mEmailEditText.requestFocus();
        } else if (TextUtils.isEmpty(password)) {
            mPasswordEditText.setError(getString(R.string.error_field_required));
            mPasswordEditText.requestFocus();
        } else if (mViewModel.isPasswordValid(password)) {
            mPasswordEditText.setError(getString(R.string.invalid_password));
            mPasswordEditText.requestFocus();
        } else {
            // The flag is set before the request so further presses return early; the progress
            // dialog stays until a getDataString message dismisses it.
            enabledRequest = true;
            AppUtility.hideKeyboard(this);
            AppUtility.showProgressDialog(this, getString(R.string.loading));
            // perform the user login attempt
            mViewModel.signOn(email, password);
        }
    }

    public void handleOnBackButtonClick(View view) {
        finish();
    }

    private void handleLoginSuccessful() {
        // In withdrawal mode a rewardType of "UC" chooses withdrawUC and any other value
        // withdrawBC; otherwise the held spinner data is saved under the user's ID.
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
        new AlertDialog.Builder(LoginActivity.this)
                .setTitle(R.string.app_name)
                .setIcon(R.mipmap.app_icon_round)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(R.string.action_ok, (dialog, which) -> {
                    // Returns focus to the email field so the user can correct it and retry.
                    mEmailEditText.requestFocus();
                })
                .create()
                .show();
    }

    private void showAlert(String msg) {
        new AlertDialog.Builder(LoginActivity.this)
                .setTitle(R.string.app_name)
                .setIcon(R.mipmap.app_icon_round)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(R.string.action_ok, (dialog, which) -> {
                    // The dialog cannot be cancelled, so the logged_in flag is written only when
                    // OK is pressed; apply saves it in the background before the screen finishes.
                    SharedPreferences.Editor editor = getSharedPreferences("UCBoost", MODE_PRIVATE).edit();
                    editor.putBoolean("logged_in", true);
                    editor.apply();
                    finish();
                })
                .create()
                .show();
    }
}
