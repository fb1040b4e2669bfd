/*
 * Declares typed references to the views of the fragment_more layout and the static inflate and
 * bind factories that produce this binding. The constructor stores the views a subclass finds and
 * passes in. Each factory without a component fills in DataBindingUtil.getDefaultComponent() and
 * forwards to the deprecated overload that takes one, which uses R.layout.fragment_more.
 */
package com.dravozo.ucboost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMoreBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView contactUs;

    @NonNull
    public final ImageView contactUsIcon;

    @NonNull
    public final ConstraintLayout contactUsRow;

    @NonNull
    public final ConstraintLayout container;

    /**
     * Typed as AppCompatImageView rather than ImageView, so AppCompat-specific methods are
     * available without a cast.
     */
    @NonNull
    public final AppCompatImageView logo;

    @NonNull
    public final TextView privacy;

    @NonNull
    public final ConstraintLayout privacyContainer;

    @NonNull
    public final ImageView privacyImage;

    @NonNull
    public final TextView rateUs;

    @NonNull
    public final ImageView rateUsIcon;

    @NonNull
    public final ConstraintLayout rateUsRow;

    @NonNull
    public final TextView share;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final ConstraintLayout shareRow;

    @NonNull
    public final TextView versionText;

    /**
     * The arguments are positional and several share a type (TextView, ImageView,
     * ConstraintLayout), so the subclass's casts must follow this order exactly.
     * FragmentMoreBindingImpl passes 0 for _localFieldCount.
     */
    protected FragmentMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backButton, TextView contactUs, ImageView contactUsIcon,
        ConstraintLayout contactUsRow, ConstraintLayout container, AppCompatImageView logo,
        TextView privacy, ConstraintLayout privacyContainer, ImageView privacyImage,
        TextView rateUs, ImageView rateUsIcon, ConstraintLayout rateUsRow, TextView share,
        ImageView shareIcon, ConstraintLayout shareRow, TextView versionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.contactUs = contactUs;
        this.contactUsIcon = contactUsIcon;
        this.contactUsRow = contactUsRow;
        this.container = container;
        this.logo = logo;
        this.privacy = privacy;
        this.privacyContainer = privacyContainer;
        this.privacyImage = privacyImage;
        this.rateUs = rateUs;
        this.rateUsIcon = rateUsIcon;
        this.rateUsRow = rateUsRow;
        this.share = share;
        this.shareIcon = shareIcon;
        this.shareRow = shareRow;
        this.versionText = versionText;
    }

    /**
     * root supplies layout parameters, and attachToRoot decides whether the inflated view is also
     * added to it.
     */
    @NonNull
    public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMoreBinding>inflateInternal(inflater, com.dravozo.ucboost.R.layout.fragment_more, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching; the caller must place the returned root
     * itself.
     */
    @NonNull
    public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentMoreBinding>inflateInternal(inflater, com.dravozo.ucboost.R.layout.fragment_more, null, false, component);
    }
    /**
     * The view should be the root of a fragment_more inflation, since the lookup is done against
     * that layout id.
     */
    @NonNull
    public static FragmentMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMoreBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a general ViewDataBinding, so the result is cast to this type.
        return (FragmentMoreBinding)bind(component, view, com.dravozo.ucboost.R.layout.fragment_more);
    }
}
