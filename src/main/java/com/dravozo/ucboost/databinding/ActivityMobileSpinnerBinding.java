/*
 * Declares typed views and a view-model slot for the activity_mobile_spinner layout: a spinning
 * wheel, spin button, reward and title texts, back button and banner container, plus a
 * MobileSpinnerViewModel kept in mMobileViewModel. Writing data into the views is left to a
 * subclass through the abstract setMobileViewModel. Every inflate and bind overload ends in the
 * ViewDataBinding helpers with this layout id, and those without a component argument use
 * DataBindingUtil's default component.
 */
package com.dravozo.ucboost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravozo.ucboost.R;
import com.dravozo.ucboost.viewModel.MobileSpinnerViewModel;
import com.dravozo.ucboost.wheel.SpinningWheel;

public abstract class ActivityMobileSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final TextView UCRewards;

  @NonNull
  public final TextView UCTitle;

  @NonNull
  public final ConstraintLayout UCTitleLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final TextView spinButton;

  @NonNull
  public final SpinningWheel spinningWheel;

  /**
   * Read by getMobileViewModel and written only by a subclass's setMobileViewModel, so it stays
   * null until that setter runs.
   */
  @Bindable
  protected MobileSpinnerViewModel mMobileViewModel;

  /**
   * Each view is assigned exactly once; _localFieldCount goes to ViewDataBinding as the number of
   * observed fields the subclass tracks.
   */
  protected ActivityMobileSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView UCRewards, TextView UCTitle, ConstraintLayout UCTitleLayout, ImageView backButton,
      LinearLayout bannerContainer, TextView spinButton, SpinningWheel spinningWheel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.UCRewards = UCRewards;
    this.UCTitle = UCTitle;
    this.UCTitleLayout = UCTitleLayout;
    this.backButton = backButton;
    this.bannerContainer = bannerContainer;
    this.spinButton = spinButton;
    this.spinningWheel = spinningWheel;
  }

  /**
   * Implementations store the argument in mMobileViewModel and schedule rebinding; null is
   * accepted.
   */
  public abstract void setMobileViewModel(@Nullable MobileSpinnerViewModel mobileViewModel);

  @Nullable
  public MobileSpinnerViewModel getMobileViewModel() {
    return mMobileViewModel;
  }

  @NonNull
  public static ActivityMobileSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMobileSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_mobile_spinner under root, attaching it when attachToRoot is true, and
    // casts the result to this abstract type.
    return (ActivityMobileSpinnerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_mobile_spinner, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMobileSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMobileSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root view itself.
    return (ActivityMobileSpinnerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_mobile_spinner, null, false, component);
  }

  /**
   * The view is expected to come from activity_mobile_spinner, because that layout id is passed
   * along to pick the binding.
   */
  public static ActivityMobileSpinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMobileSpinnerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMobileSpinnerBinding)bind(component, view, R.layout.activity_mobile_spinner);
  }
}
