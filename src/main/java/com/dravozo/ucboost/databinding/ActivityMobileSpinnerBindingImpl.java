/*
 * Data binding for the mobile spinner layout. It keeps the UC rewards text and the spin button in
 * step with the view model's spinnerData LiveData. Setting the view model, a LiveData emission or
 * invalidateAll each sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits under the lock and recomputes every bound value from the current spinner
 * row. The button is enabled only while the daily UC count is below 2, and its text and colour
 * switch with it.
 */
package com.dravozo.ucboost.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravozo.ucboost.BR;
import com.dravozo.ucboost.R;

/**
 * Dirty bits: 0x1 means the spinnerData LiveData emitted, 0x2 means the view model was replaced,
 * and 0x4 means full invalidation.
 */
public class ActivityMobileSpinnerBindingImpl extends ActivityMobileSpinnerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 (root), 1 (UCRewards) and 2 (spinButton) are found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids are assigned binding slots 3 to 7, which is why mapBindings below is
        // asked for 8 slots in all.
        sViewsWithIds.put(R.id.backButton, 3);
        sViewsWithIds.put(R.id.UCTitleLayout, 4);
        sViewsWithIds.put(R.id.UCTitle, 5);
        sViewsWithIds.put(R.id.spinningWheel, 6);
        sViewsWithIds.put(R.id.banner_container, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the single
     * full-invalidation bit.
     */
    private long mDirtyFlags = -1L;

    public ActivityMobileSpinnerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The slots are cast in the order of the superclass constructor's parameters, not in slot
     * order, so slot 1 maps to UCRewards and slot 2 to spinButton.
     */
    private ActivityMobileSpinnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the spinnerData LiveData, observed in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (com.dravozo.ucboost.wheel.SpinningWheel) bindings[6]
            );
        // Views found by their binding tags have those tags cleared, so the tags are not left on
        // the views once mapped.
        this.UCRewards.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.spinButton.setTag(null);
        setRootTag(root);
        // Forces the first binding pass, so the views are filled even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: any pending bits are replaced, but 0x4 alone still
                // makes executeBindings recompute everything.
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
        // Only the mobileViewModel id is accepted; any other id leaves the binding untouched and
        // returns false.
        if (BR.mobileViewModel == variableId) {
            setMobileViewModel((com.dravozo.ucboost.viewModel.MobileSpinnerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMobileViewModel(@Nullable com.dravozo.ucboost.viewModel.MobileSpinnerViewModel MobileViewModel) {
        this.mMobileViewModel = MobileViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mobileViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMobileViewModelSpinnerData((androidx.lifecycle.LiveData<com.dravozo.ucboost.database.entity.SpinnersEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMobileViewModelSpinnerData(androidx.lifecycle.LiveData<com.dravozo.ucboost.database.entity.SpinnersEntity> MobileViewModelSpinnerData, int fieldId) {
        // Field id 0 means the LiveData value itself changed; other field ids are not tracked and
        // return false.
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
        // Flags are read and cleared under the lock, so a change arriving during this pass sets
        // new bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dravozo.ucboost.viewModel.MobileSpinnerViewModel mobileViewModel = mMobileViewModel;
        androidx.lifecycle.LiveData<com.dravozo.ucboost.database.entity.SpinnersEntity> mobileViewModelSpinnerData = null;
        com.dravozo.ucboost.database.entity.SpinnersEntity mobileViewModelSpinnerDataGetValue = null;
        int mobileViewModelSpinnerDataDailyCountUC = 0;
        int mobileViewModelSpinnerDataWonValueUC = 0;
        boolean allowSpin = false;
        java.lang.String wonValueUCText = null;
        java.lang.String spinButtonText = null;
        int spinButtonColor = 0;

        // Any of the three bits (0x7) leads to a full recomputation of the values below.
        if ((dirtyFlags & 0x7L) != 0) {
                if (mobileViewModel != null) {
                    // read mobileViewModel.spinnerData
                    mobileViewModelSpinnerData = mobileViewModel.getSpinnerData();
                }
                // Re-points slot 0 to the current view model's LiveData, or drops the observation
                // when there is no view model, so emissions from a replaced view model stop
                // marking this binding dirty.
                updateLiveDataRegistration(0, mobileViewModelSpinnerData);

                if (mobileViewModelSpinnerData != null) {
                    mobileViewModelSpinnerDataGetValue = mobileViewModelSpinnerData.getValue();
                }
                if (mobileViewModelSpinnerDataGetValue != null) {
                    // read mobileViewModel.spinnerData.getValue().dailyCountUC and wonValueUC
                    mobileViewModelSpinnerDataDailyCountUC = mobileViewModelSpinnerDataGetValue.getDailyCountUC();
                    mobileViewModelSpinnerDataWonValueUC = mobileViewModelSpinnerDataGetValue.getWonValueUC();
                }
                // read mobileViewModel.spinnerData.getValue().dailyCountUC < 2
                allowSpin = (mobileViewModelSpinnerDataDailyCountUC) < (2);
                wonValueUCText = java.lang.String.valueOf(mobileViewModelSpinnerDataWonValueUC);
                spinButtonColor = allowSpin ? getColorFromResource(spinButton, android.R.color.black) : getColorFromResource(spinButton, R.color.card_view_background);
                spinButtonText = allowSpin ? spinButton.getResources().getString(R.string.action_spin) : spinButton.getResources().getString(R.string.spin_again_tomorrow);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Uses the same mask as above, so the views are written only when the values were just
            // recomputed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.UCRewards, wonValueUCText);
            this.spinButton.setEnabled(allowSpin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.spinButton, spinButtonText);
            this.spinButton.setTextColor(spinButtonColor);
        }
    }
}
