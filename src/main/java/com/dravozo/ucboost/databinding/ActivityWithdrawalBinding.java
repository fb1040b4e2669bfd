/*
 * Typed handles to the withdrawal screen's views: for each of the UC and BC sides a card, title
 * row, image, rewards text and claim button, plus a back button, a banner container and the screen
 * title, and the bound WithdrawalViewModel. A concrete instance comes from inflate or bind, and
 * its constructor fills every view field once. The fields are final, so they point at the same
 * views for the life of the binding. Callers then hand over the model through
 * setWithdrawalViewModel and read it back with getWithdrawalViewModel.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravozo.ucboost.R;
import com.dravozo.ucboost.viewModel.WithdrawalViewModel;

/**
 * Data binding for activity_withdrawal. The concrete subclass supplies setWithdrawalViewModel and
 * the logic that pushes view model data into these views.
 */
public abstract class ActivityWithdrawalBinding extends ViewDataBinding {
  @NonNull
  public final TextView BCClaimRewardsButton;

  @NonNull
  public final ImageView BCImage;

  @NonNull
  public final TextView BCRewards;

  @NonNull
  public final TextView BCTitle;

  @NonNull
  public final ConstraintLayout BCTitleLayout;

  @NonNull
  public final TextView UCClaimRewardsButton;

  @NonNull
  public final ImageView UCImage;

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
  public final CardView bcPointsCardView;

  @NonNull
  public final CardView ucPointsCardView;

  @NonNull
  public final TextView withdrawalTitle;

  @Bindable
  protected WithdrawalViewModel mWithdrawalViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass watches. The views arrive in this
   * fixed order, so two arguments of the same type swapped here would bind the wrong views without
   * any error.
   */
  protected ActivityWithdrawalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView BCClaimRewardsButton, ImageView BCImage, TextView BCRewards, TextView BCTitle,
      ConstraintLayout BCTitleLayout, TextView UCClaimRewardsButton, ImageView UCImage,
      TextView UCRewards, TextView UCTitle, ConstraintLayout UCTitleLayout, ImageView backButton,
      LinearLayout bannerContainer, CardView bcPointsCardView, CardView ucPointsCardView,
      TextView withdrawalTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.BCClaimRewardsButton = BCClaimRewardsButton;
    this.BCImage = BCImage;
    this.BCRewards = BCRewards;
    this.BCTitle = BCTitle;
    this.BCTitleLayout = BCTitleLayout;
    this.UCClaimRewardsButton = UCClaimRewardsButton;
    this.UCImage = UCImage;
    this.UCRewards = UCRewards;
    this.UCTitle = UCTitle;
    this.UCTitleLayout = UCTitleLayout;
    this.backButton = backButton;
    this.bannerContainer = bannerContainer;
    this.bcPointsCardView = bcPointsCardView;
    this.ucPointsCardView = ucPointsCardView;
    this.withdrawalTitle = withdrawalTitle;
  }

  public abstract void setWithdrawalViewModel(@Nullable WithdrawalViewModel withdrawalViewModel);

  @Nullable
  public WithdrawalViewModel getWithdrawalViewModel() {
    return mWithdrawalViewModel;
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates activity_withdrawal and casts the result. The cast holds only because that layout
    // is a data binding layout whose binding extends this class.
    return (ActivityWithdrawalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_withdrawal, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWithdrawalBinding bind(@NonNull View view) {
    // For a view already inflated from activity_withdrawal, rather than inflating a new one.
    return (ActivityWithdrawalBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_withdrawal);
  }
}
