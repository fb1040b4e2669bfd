/*
 * Shows the stored account's name and email on the profile screen and keeps them current.
 * setViewModel, invalidateAll and LiveData emissions only set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits and reads viewModel.getLoginData(). It
 * registers that LiveData in local field slot 0, so later emissions come back through
 * onFieldChange, and writes name and email into the two text views. Every read and write of the
 * flags is synchronized on the binding, so a change flagged while a pass runs is kept.
 */
package com.dravozo.ucboost.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravozo.ucboost.BR;
import com.dravozo.ucboost.R;

/**
 * Dirty bits: 0x1 means the loginData LiveData emitted, 0x2 means the view model was replaced,
 * and 0x4 means full invalidation.
 */
public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 (root), 1 (profileName) and 2 (profileEmail) are found by tag.
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 are found by id. These numbers are the indices the private constructor
        // reads from bindings.
        sViewsWithIds.put(R.id.backButton, 3);
        sViewsWithIds.put(R.id.loginButton, 4);
        sViewsWithIds.put(R.id.registerLink, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * -1 sets every bit, so a pass is pending even before the constructor's invalidateAll narrows
     * it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-entry array, slots 0 to 5, from the tagged views and the id
        // table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the loginData LiveData, observed in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // These tags only served to locate the views during mapping, so they are cleared
        // afterwards.
        this.profileEmail.setTag(null);
        this.profileName.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view.
        setRootTag(root);
        // Forces a first pass, so the text views are bound even before setViewModel is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit from any of the three sources means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is handled. Any other id returns false, so the caller learns the
        // variable was not taken.
        if (BR.viewModel == variableId) {
            setViewModel((com.dravozo.ucboost.viewModel.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dravozo.ucboost.viewModel.ProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the model as replaced before the rebind request, so the next pass re-reads
            // loginData from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the loginData LiveData registered in executeBindings. With a local field
            // count of 1 there is no other slot, so any other id is ignored.
            case 0 :
                return onChangeViewModelLoginData((androidx.lifecycle.LiveData<com.dravozo.ucboost.database.entity.LoginEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoginData(androidx.lifecycle.LiveData<com.dravozo.ucboost.database.entity.LoginEntity> ViewModelLoginData, int fieldId) {
        // Field id 0 means the whole value changed, which is what a LiveData emission reports.
        // Returning true makes the framework schedule a rebind.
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
        synchronized(this) {
            // The flags are copied and cleared together, so a change flagged during this pass sets
            // fresh bits instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dravozo.ucboost.viewModel.ProfileViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.dravozo.ucboost.database.entity.LoginEntity> viewModelLoginData = null;
        com.dravozo.ucboost.database.entity.LoginEntity viewModelLoginDataGetValue = null;
        java.lang.String viewModelLoginDataName = null;
        java.lang.String viewModelLoginDataEmail = null;

        // The mask 0x7 covers all three bits, so a new emission, a new model or a full
        // invalidation each re-read the whole chain. Example: if setViewModel runs before the
        // first pass, the flags are 0x4 | 0x2 = 0x6, and one pass reads the new model's loginData.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loginData
                    viewModelLoginData = viewModel.getLoginData();
                }
                // Registers the current LiveData in slot 0, replacing any earlier one. It passes
                // null when there is no model.
                updateLiveDataRegistration(0, viewModelLoginData);

                if (viewModelLoginData != null) {
                    // getValue() is null until a value has arrived; both strings then stay null.
                    viewModelLoginDataGetValue = viewModelLoginData.getValue();
                }
                if (viewModelLoginDataGetValue != null) {
                    // read viewModel.loginData.getValue().name and email
                    viewModelLoginDataName = viewModelLoginDataGetValue.getName();
                    viewModelLoginDataEmail = viewModelLoginDataGetValue.getEmail();
                }
        }
        // Both views are written on every pass, so a null model or a null login value leaves null
        // text in both.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileName, viewModelLoginDataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileEmail, viewModelLoginDataEmail);
        }
    }
}
