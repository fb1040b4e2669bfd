/*
 * Supplies the concrete binding for fragment_home. It locates 29 views by id plus the ScrollView
 * root, hands them to FragmentHomeBinding in constructor order, and keeps the root. No variables
 * or observed fields are involved, so mDirtyFlags only tracks whether the first pass is still
 * pending, and executeBindings just clears it.
 */
package com.dravozo.ucboost.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravozo.ucboost.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    /**
     * Null because no included layouts need resolving.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, slots 1–29. Slot 0 is reserved for
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.homeTitle, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.row1, 3);
        sViewsWithIds.put(R.id.collectUCSpinnerCardView, 4);
        sViewsWithIds.put(R.id.collectUCSpinnerImage, 5);
        sViewsWithIds.put(R.id.collectUCSpinnerText, 6);
        sViewsWithIds.put(R.id.collectBCSpinnerCardView, 7);
        sViewsWithIds.put(R.id.collectBCSpinnerImage, 8);
        sViewsWithIds.put(R.id.collectBCSpinnerText, 9);
        sViewsWithIds.put(R.id.row2, 10);
        sViewsWithIds.put(R.id.withdrawCardView, 11);
        sViewsWithIds.put(R.id.withdrawImage, 12);
        sViewsWithIds.put(R.id.withdrawText, 13);
        sViewsWithIds.put(R.id.getGunSkinsCardView, 14);
        sViewsWithIds.put(R.id.getGunSkinsImage, 15);
        sViewsWithIds.put(R.id.getGunSkinsText, 16);
        sViewsWithIds.put(R.id.row3, 17);
        sViewsWithIds.put(R.id.achievementsCardView, 18);
        sViewsWithIds.put(R.id.achievementsImage, 19);
        sViewsWithIds.put(R.id.getProTipsCardView, 20);
        sViewsWithIds.put(R.id.getProTipsImage, 21);
        sViewsWithIds.put(R.id.row4, 22);
        sViewsWithIds.put(R.id.getFreeOutfitsCardView, 23);
        sViewsWithIds.put(R.id.getFreeOutfitsImage, 24);
        sViewsWithIds.put(R.id.getFreeOutfitsText, 25);
        sViewsWithIds.put(R.id.gamerNameCard, 26);
        sViewsWithIds.put(R.id.Facebook_icon, 27);
        sViewsWithIds.put(R.id.utube_icon, 28);
        sViewsWithIds.put(R.id.insta_icon, 29);
    }
    /**
     * Root ScrollView from slot 0. It is kept here because the base class has no field for it.
     */
    @NonNull
    private final android.widget.ScrollView rootScrollView;

    /**
     * 30 slots: the root plus the 29 entries in sViewsWithIds.
     */
    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched. Each cast's slot matches sViewsWithIds;
        // for example, FacebookIcon reads slot 27, registered for R.id.Facebook_icon.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.ImageView) bindings[28]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the root's tag after mapping, then records this binding on the root view.
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // Called last so every field is set before the first rebind is requested.
        invalidateAll();
    }

    /**
     * 0x1 is the only bit this class uses; it just marks a pass as pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until executeBindings zeroes the flags.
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
     * Neither the id nor the value is read or stored; true is returned for every call.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    /**
     * The switch has no cases because nothing is registered for observation, so the result is
     * always false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Nothing is written to the views; the only effect is clearing the flags so hasPendingBindings
     * returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set so the binding counts as pending from the moment it exists. The
     * constructor's invalidateAll then narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
