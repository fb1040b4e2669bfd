/*
 * Binds the withdrawal screen's views to a WithdrawalViewModel. The view model's spinnerData
 * LiveData supplies a SpinnersEntity, and its wonValueUC and wonValueBC become two reward texts
 * plus the enabled state, label and text colour of the two claim buttons. Changes arrive through
 * setWithdrawalViewModel or through the LiveData callback in onFieldChange. Each of these only
 * sets bits in mDirtyFlags under the object's lock and requests a rebind. executeBindings later
 * takes and clears those bits under the same lock and writes the views. UC and BC follow the same
 * logic, with thresholds of 600 and 300.
 */
package com.dravozo.ucboost.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravozo.ucboost.BR;
import com.dravozo.ucboost.R;

public class ActivityWithdrawalBindingImpl extends ActivityWithdrawalBinding {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has nothing extra to
     * resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view resource ids to slots in the bindings array: slots 5–15 are found by id. Slot
        // 0 is the root, and slots 1–4 hold the four views this class writes to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 5);
        sViewsWithIds.put(R.id.withdrawalTitle, 6);
        sViewsWithIds.put(R.id.ucPointsCardView, 7);
        sViewsWithIds.put(R.id.UCTitleLayout, 8);
        sViewsWithIds.put(R.id.UCTitle, 9);
        sViewsWithIds.put(R.id.UCImage, 10);
        sViewsWithIds.put(R.id.bcPointsCardView, 11);
        sViewsWithIds.put(R.id.BCTitleLayout, 12);
        sViewsWithIds.put(R.id.BCTitle, 13);
        sViewsWithIds.put(R.id.BCImage, 14);
        sViewsWithIds.put(R.id.banner_container, 15);
    }
    /**
     * Root view taken from slot 0. It is kept here only so its tag can be cleared, since the base
     * class exposes no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * mapBindings walks the inflated tree and fills a 16-element array (root plus 15 slots), which
     * the private constructor then unpacks.
     */
    public ActivityWithdrawalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityWithdrawalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields watched (spinnerData, registered as local field
        // 0). The casts are positional and several share a type, so their order must match the
        // base constructor's parameters or views get crossed silently.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // These four views occupy slots 1–4 and are the only ones executeBindings writes. Their
        // tags are cleared once they are mapped.
        this.BCClaimRewardsButton.setTag(null);
        this.BCRewards.setTag(null);
        this.UCClaimRewardsButton.setTag(null);
        this.UCRewards.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so the binding can later be found from that view.
        setRootTag(root);
        // Runs last so every field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    /**
     * Overwrites any pending bits with 0x4 rather than OR-ing. 0x4 falls inside the 0x7 mask, so
     * the next executeBindings recomputes every value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, from construction or a change until
     * executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.withdrawalViewModel is accepted. Any other id returns false and changes nothing, and
     * an object of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.withdrawalViewModel == variableId) {
            setWithdrawalViewModel((com.dravozo.ucboost.viewModel.WithdrawalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWithdrawalViewModel(@Nullable com.dravozo.ucboost.viewModel.WithdrawalViewModel WithdrawalViewModel) {
        // The view model is stored before the dirty bit is set, so the rebind that follows reads
        // the new value. A null here makes executeBindings show "0" and both buttons disabled.
        this.mWithdrawalViewModel = WithdrawalViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property observers of the new view model, then schedules the rebind through the
        // superclass.
        notifyPropertyChanged(BR.withdrawalViewModel);
        super.requestRebind();
    }

    /**
     * Local field 0 is the spinnerData LiveData that executeBindings registers with
     * updateLiveDataRegistration(0, ...). Any other id is ignored and returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWithdrawalViewModelSpinnerData((androidx.lifecycle.LiveData<com.dravozo.ucboost.database.entity.SpinnersEntity>) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the caller the binding is now dirty, so a rebind is requested.
     */
    private boolean onChangeWithdrawalViewModelSpinnerData(androidx.lifecycle.LiveData<com.dravozo.ucboost.database.entity.SpinnersEntity> WithdrawalViewModelSpinnerData, int fieldId) {
        // field id 0 means the whole value changed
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
        // The flags are copied and zeroed in one locked step. A change that lands while the views
        // are being written sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses the same view model even if
        // setWithdrawalViewModel runs meanwhile.
        com.dravozo.ucboost.viewModel.WithdrawalViewModel withdrawalViewModel = mWithdrawalViewModel;
        java.lang.String bcClaimButtonText = null;
        int withdrawalViewModelSpinnerDataWonValueUC = 0;
        int withdrawalViewModelSpinnerDataWonValueBC = 0;
        java.lang.String ucRewardsText = null;
        java.lang.String bcRewardsText = null;
        int ucClaimButtonColor = 0;
        boolean ucClaimAllowed = false;
        boolean bcClaimAllowed = false;
        java.lang.String ucClaimButtonText = null;
        int bcClaimButtonColor = 0;
        androidx.lifecycle.LiveData<com.dravozo.ucboost.database.entity.SpinnersEntity> withdrawalViewModelSpinnerData = null;
        com.dravozo.ucboost.database.entity.SpinnersEntity spinnerValue = null;

        // Any of the three triggers (0x1 data, 0x2 view model, 0x4 full) leads to the same full
        // recompute, because every output depends on spinnerData.
        if ((dirtyFlags & 0x7L) != 0) {

                // The LiveData is re-registered on every pass so a replaced view model or LiveData
                // drops the old observer. Passing null removes the registration.
                withdrawalViewModelSpinnerData = (withdrawalViewModel != null) ? withdrawalViewModel.getSpinnerData() : null;
                updateLiveDataRegistration(0, withdrawalViewModelSpinnerData);

                // getValue() can be null before the LiveData holds a value. In that case both
                // counts keep their default of 0.
                if (withdrawalViewModelSpinnerData != null) {
                    // read withdrawalViewModel.spinnerData.getValue()
                    spinnerValue = withdrawalViewModelSpinnerData.getValue();
                }


                // Example: wonValueUC 650 gives "650" and allows the claim, 599 gives "599" and
                // does not. For BC, exactly 300 is allowed because the test is >=.
                if (spinnerValue != null) {
                    // read withdrawalViewModel.spinnerData.getValue().wonValueUC
                    withdrawalViewModelSpinnerDataWonValueUC = spinnerValue.getWonValueUC();
                    // read withdrawalViewModel.spinnerData.getValue().wonValueBC
                    withdrawalViewModelSpinnerDataWonValueBC = spinnerValue.getWonValueBC();
                }


                // read String.valueOf(withdrawalViewModel.spinnerData.getValue().wonValueUC)
                ucRewardsText = java.lang.String.valueOf(withdrawalViewModelSpinnerDataWonValueUC);
                // read withdrawalViewModel.spinnerData.getValue().wonValueUC >= 600
                ucClaimAllowed = withdrawalViewModelSpinnerDataWonValueUC >= 600;
                // read String.valueOf(withdrawalViewModel.spinnerData.getValue().wonValueBC)
                bcRewardsText = java.lang.String.valueOf(withdrawalViewModelSpinnerDataWonValueBC);
                // read withdrawalViewModel.spinnerData.getValue().wonValueBC >= 300
                bcClaimAllowed = withdrawalViewModelSpinnerDataWonValueBC >= 300;
            // Records in the local copy of the flags which UC branch was taken. The mDirtyFlags
            // field is not touched here.
            if((dirtyFlags & 0x7L) != 0) {
                if(ucClaimAllowed) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
            }
            // Same bookkeeping for the BC branch, again only on the local copy.
            if((dirtyFlags & 0x7L) != 0) {
                if(bcClaimAllowed) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }
            // read withdrawalViewModel.spinnerData.getValue().wonValueUC >= 600 ? @android:color/black : @color/card_view_background
            ucClaimButtonColor = ((ucClaimAllowed) ? (getColorFromResource(UCClaimRewardsButton, android.R.color.black)) : (getColorFromResource(UCClaimRewardsButton, R.color.card_view_background)));
            // read withdrawalViewModel.spinnerData.getValue().wonValueUC >= 600 ? @string/withdraw : @string/reward_not_available
            ucClaimButtonText = ((ucClaimAllowed) ? (UCClaimRewardsButton.getResources().getString(R.string.withdraw)) : (UCClaimRewardsButton.getResources().getString(R.string.reward_not_available)));
            // read withdrawalViewModel.spinnerData.getValue().wonValueBC >= 300 ? @android:color/black : @color/card_view_background
            bcClaimButtonColor = ((bcClaimAllowed) ? (getColorFromResource(BCClaimRewardsButton, android.R.color.black)) : (getColorFromResource(BCClaimRewardsButton, R.color.card_view_background)));
            // read withdrawalViewModel.spinnerData.getValue().wonValueBC >= 300 ? @string/withdraw : @string/reward_not_available
            bcClaimButtonText = ((bcClaimAllowed) ? (BCClaimRewardsButton.getResources().getString(R.string.withdraw)) : (BCClaimRewardsButton.getResources().getString(R.string.reward_not_available)));
        }
        // Uses the same mask as the computing block, so the eight values below are always freshly
        // computed before they are written.
        if ((dirtyFlags & 0x7L) != 0) {

            // Enabled state, label and colour all come from one condition. A BC count below 300
            // leaves the button disabled, showing reward_not_available in the card_view_background
            // colour.
            this.BCClaimRewardsButton.setEnabled(bcClaimAllowed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.BCClaimRewardsButton, bcClaimButtonText);
            this.BCClaimRewardsButton.setTextColor(bcClaimButtonColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.BCRewards, bcRewardsText);
            // Example for UC: a count of 600 or more enables the button with the withdraw label in
            // black. A lower count, including 0 when there is no data, disables it.
            this.UCClaimRewardsButton.setEnabled(ucClaimAllowed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.UCClaimRewardsButton, ucClaimButtonText);
            this.UCClaimRewardsButton.setTextColor(ucClaimButtonColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.UCRewards, ucRewardsText);
        }
    }
    // dirty flag: 0x1 spinnerData, 0x2 view model, 0x4 full invalidation
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
