/*
 * Declares typed view references and a view-model slot for the activity_lite_spinner layout, and
 * leaves the actual writing of data into the views to a subclass. Every inflate and bind overload
 * ends in the ViewDataBinding helpers with this layout id, and the overloads without a component
 * argument fill in DataBindingUtil's default component. The view model sits in mLiteViewModel; it
 * is read through getLiteViewModel and written only through the abstract setter.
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
import com.dravozo.ucboost.viewModel.LiteSpinnerViewModel;
import com.dravozo.ucboost.wheel.SpinningWheel;

public abstract class ActivityLiteSpinnerBinding extends ViewDataBinding {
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

  @NonNull
  public final ConstraintLayout topconstraintLayout;

  /**
   * Stays null until setLiteViewModel runs; ActivityLiteSpinnerBindingImpl stores the value here,
   * marks it dirty and requests a rebind.
   */
  @Bindable
  protected LiteSpinnerViewModel mLiteViewModel;

  /**
   * Each view is assigned once. _localFieldCount goes to ViewDataBinding as the number of observed
   * fields the subclass tracks; ActivityLiteSpinnerBindingImpl passes 1, for the spinner LiveData.
   */
  protected ActivityLiteSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView UCRewards, TextView UCTitle, ConstraintLayout UCTitleLayout, ImageView backButton,
      LinearLayout bannerContainer, TextView spinButton, SpinningWheel spinningWheel,
      ConstraintLayout topconstraintLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.UCRewards = UCRewards;
    this.UCTitle = UCTitle;
    this.UCTitleLayout = UCTitleLayout;
    this.backButton = backButton;
    this.bannerContainer = bannerContainer;
    this.spinButton = spinButton;
    this.spinningWheel = spinningWheel;
    this.topconstraintLayout = topconstraintLayout;
  }

  /**
   * Implementations must store the argument in mLiteViewModel and schedule rebinding; null is
   * accepted and clears the model.
   */
  public abstract void setLiteViewModel(@Nullable LiteSpinnerViewModel liteViewModel);

  @Nullable
  public LiteSpinnerViewModel getLiteViewModel() {
    return mLiteViewModel;
  }

  @NonNull
  public static ActivityLiteSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiteSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_lite_spinner under root, attaching it when attachToRoot is true, and casts
    // the returned ViewDataBinding to this abstract type.
    return (ActivityLiteSpinnerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_lite_spinner, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiteSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiteSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching, so the caller adds the root
    // view itself.
    return (ActivityLiteSpinnerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_lite_spinner, null, false, component);
  }

  /**
   * The view is expected to come from activity_lite_spinner, because that layout id is passed
   * along to pick the binding.
   */
  public static ActivityLiteSpinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiteSpinnerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLiteSpinnerBinding)bind(component, view, R.layout.activity_lite_spinner);
  }
}
