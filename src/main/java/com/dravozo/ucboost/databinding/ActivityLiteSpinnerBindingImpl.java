/*
 * Pushes the state of a LiteSpinnerViewModel into the lite spinner screen: the reward text, and
 * the spin button's label, text colour and enabled state. Setting the view model, a change in its
 * spinnerData LiveData and invalidateAll each set a bit in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the object lock and rewrites all four
 * view properties from the current data. The LiveData is observed as local field 0, and that
 * registration is renewed on every pass, so swapping the view model moves the observer.
 */
package com.dravozo.ucboost.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravozo.ucboost.BR;
import com.dravozo.ucboost.R;

public class ActivityLiteSpinnerBindingImpl extends ActivityLiteSpinnerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array. Slots 3 to 8 are views found by id;
        // slots 0 to 2 (root, UCRewards, spinButton) are not listed, and they are the views whose
        // tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 3);
        sViewsWithIds.put(R.id.topconstraintLayout, 4);
        sViewsWithIds.put(R.id.UCTitleLayout, 5);
        sViewsWithIds.put(R.id.UCTitle, 6);
        sViewsWithIds.put(R.id.spinningWheel, 7);
        sViewsWithIds.put(R.id.banner_container, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Bits: 0x1 spinnerData changed, 0x2 view model set, 0x4 full invalidation. Starting at -1
     * sets every bit until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityLiteSpinnerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, covering slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityLiteSpinnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields; only field 0, the spinnerData LiveData, is
        // tracked.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (com.dravozo.ucboost.wheel.SpinningWheel) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        this.UCRewards.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.spinButton.setTag(null);
        setRootTag(root);
        // Runs last so the first rebind happens only after every view field and the root tag are
        // in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which replaces any pending bits; 0x4 alone is enough
                // because executeBindings tests the combined mask 0x7.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, telling the caller this layout has no such
        // variable.
        if (BR.liteViewModel == variableId) {
            setLiteViewModel((com.dravozo.ucboost.viewModel.LiteSpinnerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLiteViewModel(@Nullable com.dravozo.ucboost.viewModel.LiteSpinnerViewModel LiteViewModel) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mLiteViewModel = LiteViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.liteViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLiteViewModelSpinnerData((androidx.lifecycle.LiveData<com.dravozo.ucboost.database.entity.SpinnersEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiteViewModelSpinnerData(androidx.lifecycle.LiveData<com.dravozo.ucboost.database.entity.SpinnersEntity> LiteViewModelSpinnerData, int fieldId) {
        // Only fieldId 0 marks the LiveData dirty; any other id is reported as unhandled and
        // triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int liteViewModelSpinnerDataDailyCountBC = 0;
        java.lang.String spinButtonAndroidStringSpinAgainTomorrowSpinButtonInt0 = null;
        int spinButtonAndroidColorBlackSpinButtonColorCardViewBackground = 0;
        com.dravozo.ucboost.viewModel.LiteSpinnerViewModel liteViewModel = mLiteViewModel;
        boolean allowSpin = false;
        java.lang.String liteViewModelSpinnerDataWonValueBCInt0 = null;
        com.dravozo.ucboost.database.entity.SpinnersEntity liteViewModelSpinnerDataGetValue = null;
        int liteViewModelSpinnerDataWonValueBC = 0;
        androidx.lifecycle.LiveData<com.dravozo.ucboost.database.entity.SpinnersEntity> liteViewModelSpinnerData = null;

        synchronized(this) {
            // Taking and clearing the bits in one locked step means a change that arrives while
            // the views are being updated sets fresh bits and schedules another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Any of the three bits leads to the same full recomputation; nothing is recomputed per
        // bit.
        if ((dirtyFlags & 0x7L) != 0) {



                if (liteViewModel != null) {
                    // read liteViewModel.spinnerData
                    liteViewModelSpinnerData = liteViewModel.getSpinnerData();
                }
                // With no view model this passes null, which drops the observer from any earlier
                // LiveData; otherwise the current LiveData is observed as field 0.
                updateLiveDataRegistration(0, liteViewModelSpinnerData);


                if (liteViewModelSpinnerData != null) {
                    // read liteViewModel.spinnerData.getValue()
                    liteViewModelSpinnerDataGetValue = liteViewModelSpinnerData.getValue();
                }

                // With no view model or no current value, both counts stay 0: the button is
                // enabled with action_spin and UCRewards shows "0".
                if (liteViewModelSpinnerDataGetValue != null) {
                    // read liteViewModel.spinnerData.getValue().dailyCountBC
                    liteViewModelSpinnerDataDailyCountBC = liteViewModelSpinnerDataGetValue.getDailyCountBC();
                    // read liteViewModel.spinnerData.getValue().wonValueBC
                    liteViewModelSpinnerDataWonValueBC = liteViewModelSpinnerDataGetValue.getWonValueBC();
                }


                // read liteViewModel.spinnerData.getValue().dailyCountBC < 2
                allowSpin = (liteViewModelSpinnerDataDailyCountBC) < (2);


                // read String.valueOf(liteViewModel.spinnerData.getValue().wonValueBC)
                liteViewModelSpinnerDataWonValueBCInt0 = java.lang.String.valueOf(liteViewModelSpinnerDataWonValueBC);
            if((dirtyFlags & 0x7L) != 0) {
                if(allowSpin) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                // read liteViewModel.spinnerData.getValue().dailyCountBC < 2 ? @android:color/black : @color/card_view_background
                spinButtonAndroidColorBlackSpinButtonColorCardViewBackground = ((allowSpin) ? ((getColorFromResource(spinButton, android.R.color.black))) : ((getColorFromResource(spinButton, R.color.card_view_background))));

                // read liteViewModel.spinnerData.getValue().dailyCountBC < 2 ? @string/action_spin : @string/spin_again_tomorrow
                spinButtonAndroidStringSpinAgainTomorrowSpinButtonInt0 = ((allowSpin) ? (spinButton.getResources().getString(R.string.action_spin)) : (spinButton.getResources().getString(R.string.spin_again_tomorrow)));
        }
        // Example: dailyCountBC 1 gives allowSpin true, so the button is enabled with black text
        // and action_spin. dailyCountBC 2 or more disables it, colours its text
        // card_view_background and shows spin_again_tomorrow. wonValueBC 35 appears in UCRewards
        // as "35".
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.UCRewards, liteViewModelSpinnerDataWonValueBCInt0);
            this.spinButton.setEnabled(allowSpin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.spinButton, spinButtonAndroidStringSpinAgainTomorrowSpinButtonInt0);
            this.spinButton.setTextColor(spinButtonAndroidColorBlackSpinButtonColorCardViewBackground);
        }
    }
}
