/*
 * Holds typed references to the login screen's views from the activity_login layout: email and
 * password fields with their wrapping layouts, buttons, title, register link and the scroll view
 * of form fields. inflate creates the tree detached and passes its root to bind. bind looks up
 * twelve child views by id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names it. The root view is kept separately and returned by getRoot.
 */
package com.dravozo.ucboost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dravozo.ucboost.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * emailEditText and emailLayout are separate lookups, so the text field and the layout that
   * wraps it each need their own id in the layout.
   */
  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailLayout;

  /**
   * Typed as TextView, so the view with this id must be a TextView or a subclass of it; any other
   * type fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final TextView loginButton;

  @NonNull
  public final ScrollView loginFormFieldsLayout;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextView registerLink;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final ConstraintLayout registerUserLayout;

  /**
   * Checked last in bind, so it is named only when every earlier view was found.
   */
  @NonNull
  public final ImageView showHidePasswordButton;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull TextInputEditText emailEditText, @NonNull TextInputLayout emailLayout,
      @NonNull TextView loginButton, @NonNull ScrollView loginFormFieldsLayout,
      @NonNull TextView loginTitle, @NonNull TextInputEditText passwordEditText,
      @NonNull TextInputLayout passwordLayout, @NonNull TextView registerLink,
      @NonNull TextView registerText, @NonNull ConstraintLayout registerUserLayout,
      @NonNull ImageView showHidePasswordButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.emailEditText = emailEditText;
    this.emailLayout = emailLayout;
    this.loginButton = loginButton;
    this.loginFormFieldsLayout = loginFormFieldsLayout;
    this.loginTitle = loginTitle;
    this.passwordEditText = passwordEditText;
    this.passwordLayout = passwordLayout;
    this.registerLink = registerLink;
    this.registerText = registerText;
    this.registerUserLayout = registerUserLayout;
    this.showHidePasswordButton = showHidePasswordButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the inflated root rather than the parent;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Reports the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order; when several views are absent the exception names the earliest
      // one, for example backButton before emailEditText.
      id = R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      TextInputEditText emailEditText = rootView.findViewById(id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      TextInputLayout emailLayout = rootView.findViewById(id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.loginButton;
      TextView loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      // Must be a ScrollView: a different container under this id throws ClassCastException rather
      // than the missing-view exception.
      id = R.id.loginFormFieldsLayout;
      ScrollView loginFormFieldsLayout = rootView.findViewById(id);
      if (loginFormFieldsLayout == null) {
        break missingId;
      }

      id = R.id.loginTitle;
      TextView loginTitle = rootView.findViewById(id);
      if (loginTitle == null) {
        break missingId;
      }

      // The password field and its layout are checked after loginTitle, so a missing title is
      // reported first.
      id = R.id.passwordEditText;
      TextInputEditText passwordEditText = rootView.findViewById(id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      TextInputLayout passwordLayout = rootView.findViewById(id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.registerLink;
      TextView registerLink = rootView.findViewById(id);
      if (registerLink == null) {
        break missingId;
      }

      id = R.id.registerText;
      TextView registerText = rootView.findViewById(id);
      if (registerText == null) {
        break missingId;
      }

      // A nested ConstraintLayout found by id, separate from the root ConstraintLayout.
      id = R.id.registerUserLayout;
      ConstraintLayout registerUserLayout = rootView.findViewById(id);
      if (registerUserLayout == null) {
        break missingId;
      }

      id = R.id.showHidePasswordButton;
      ImageView showHidePasswordButton = rootView.findViewById(id);
      if (showHidePasswordButton == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups pass, so a wrong root type shows up as
      // ClassCastException after the children have been checked.
      return new ActivityLoginBinding((ConstraintLayout) rootView, backButton, emailEditText,
          emailLayout, loginButton, loginFormFieldsLayout, loginTitle, passwordEditText,
          passwordLayout, registerLink, registerText, registerUserLayout, showHidePasswordButton);
    }
    // id holds the lookup that returned null, which is turned into a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
