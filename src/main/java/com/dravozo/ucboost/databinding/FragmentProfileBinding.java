/*
 * Typed handles to the profile screen's views and to its ProfileViewModel. The views are a back
 * button, a login button, a register link, and the two text views that show the stored account's
 * name and email. FragmentProfileBindingImpl creates the instance, passes the views it found in
 * the layout, and keeps mViewModel current through setViewModel.
 */
package com.dravozo.ucboost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravozo.ucboost.R;
import com.dravozo.ucboost.viewModel.ProfileViewModel;

/**
 * Data binding for fragment_profile. The concrete subclass supplies setViewModel and shows the
 * stored account's name and email.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final TextView profileEmail;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final TextView registerLink;

  /**
   * Written only by the subclass's setViewModel. getViewModel returns null before that.
   */
  @Bindable
  protected ProfileViewModel mViewModel;

  /**
   * FragmentProfileBindingImpl passes 1 here, for its loginData LiveData, and passes the views in
   * this order from its mapped slots.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, TextView loginButton, TextView profileEmail, TextView profileName,
      TextView registerLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.loginButton = loginButton;
    this.profileEmail = profileEmail;
    this.profileName = profileName;
    this.registerLink = registerLink;
  }

  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  @Nullable
  public ProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned binding must be a FragmentProfileBinding for the cast to succeed;
    // FragmentProfileBindingImpl is such a subclass.
    return (FragmentProfileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    return (FragmentProfileBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_profile);
  }
}
