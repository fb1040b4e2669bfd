/*
 * Declares typed references to the views of the fragment_home layout and static factories that
 * inflate or bind that layout and return the binding. The constructor only stores what it is
 * given; a subclass in this package finds the views and passes them in. Each factory without a
 * component argument supplies DataBindingUtil.getDefaultComponent() and delegates to the
 * deprecated overload that takes one. That overload calls into ViewDataBinding with
 * R.layout.fragment_home.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentHomeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView FacebookIcon;

    @NonNull
    public final CardView achievementsCardView;

    @NonNull
    public final ImageView achievementsImage;

    @NonNull
    public final CardView collectBCSpinnerCardView;

    @NonNull
    public final ImageView collectBCSpinnerImage;

    @NonNull
    public final TextView collectBCSpinnerText;

    @NonNull
    public final CardView collectUCSpinnerCardView;

    @NonNull
    public final ImageView collectUCSpinnerImage;

    @NonNull
    public final TextView collectUCSpinnerText;

    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final CardView gamerNameCard;

    @NonNull
    public final CardView getFreeOutfitsCardView;

    @NonNull
    public final ImageView getFreeOutfitsImage;

    @NonNull
    public final TextView getFreeOutfitsText;

    @NonNull
    public final CardView getGunSkinsCardView;

    @NonNull
    public final ImageView getGunSkinsImage;

    @NonNull
    public final TextView getGunSkinsText;

    @NonNull
    public final CardView getProTipsCardView;

    @NonNull
    public final ImageView getProTipsImage;

    @NonNull
    public final TextView homeTitle;

    @NonNull
    public final ImageView instaIcon;

    @NonNull
    public final ConstraintLayout row1;

    @NonNull
    public final ConstraintLayout row2;

    /**
     * Unlike the other rows, this one is a LinearLayout, so ConstraintLayout-specific calls do not
     * apply to it.
     */
    @NonNull
    public final LinearLayout row3;

    @NonNull
    public final ConstraintLayout row4;

    @NonNull
    public final ImageView utubeIcon;

    @NonNull
    public final CardView withdrawCardView;

    @NonNull
    public final ImageView withdrawImage;

    @NonNull
    public final TextView withdrawText;

    /**
     * _localFieldCount is the number of observable fields the subclass watches;
     * FragmentHomeBindingImpl passes 0. The arguments are positional and many share a type
     * (CardView, ImageView, TextView), so reordering them still compiles but wires the wrong
     * views.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView FacebookIcon, CardView achievementsCardView, ImageView achievementsImage,
        CardView collectBCSpinnerCardView, ImageView collectBCSpinnerImage,
        TextView collectBCSpinnerText, CardView collectUCSpinnerCardView,
        ImageView collectUCSpinnerImage, TextView collectUCSpinnerText, View divider,
        CardView gamerNameCard, CardView getFreeOutfitsCardView, ImageView getFreeOutfitsImage,
        TextView getFreeOutfitsText, CardView getGunSkinsCardView, ImageView getGunSkinsImage,
        TextView getGunSkinsText, CardView getProTipsCardView, ImageView getProTipsImage,
        TextView homeTitle, ImageView instaIcon, ConstraintLayout row1, ConstraintLayout row2,
        LinearLayout row3, ConstraintLayout row4, ImageView utubeIcon,
        CardView withdrawCardView, ImageView withdrawImage, TextView withdrawText) {
        // The superclass must be set up first. The assignments below only copy references and do
        // no lookups.
        super(_bindingComponent, _root, _localFieldCount);
        this.FacebookIcon = FacebookIcon;
        this.achievementsCardView = achievementsCardView;
        this.achievementsImage = achievementsImage;
        this.collectBCSpinnerCardView = collectBCSpinnerCardView;
        this.collectBCSpinnerImage = collectBCSpinnerImage;
        this.collectBCSpinnerText = collectBCSpinnerText;
        this.collectUCSpinnerCardView = collectUCSpinnerCardView;
        this.collectUCSpinnerImage = collectUCSpinnerImage;
        this.collectUCSpinnerText = collectUCSpinnerText;
        this.divider = divider;
        this.gamerNameCard = gamerNameCard;
        this.getFreeOutfitsCardView = getFreeOutfitsCardView;
        this.getFreeOutfitsImage = getFreeOutfitsImage;
        this.getFreeOutfitsText = getFreeOutfitsText;
        this.getGunSkinsCardView = getGunSkinsCardView;
        this.getGunSkinsImage = getGunSkinsImage;
        this.getGunSkinsText = getGunSkinsText;
        this.getProTipsCardView = getProTipsCardView;
        this.getProTipsImage = getProTipsImage;
        this.homeTitle = homeTitle;
        this.instaIcon = instaIcon;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.utubeIcon = utubeIcon;
        this.withdrawCardView = withdrawCardView;
        this.withdrawImage = withdrawImage;
        this.withdrawText = withdrawText;
    }

    /**
     * Per LayoutInflater rules, root supplies layout parameters, and attachToRoot decides whether
     * the inflated view is also added to it.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * component may be null; it is passed through unchanged to ViewDataBinding.inflateInternal
     * together with the fragment_home layout id.
     */
    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, com.dravozo.ucboost.R.layout.fragment_home, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * itself.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false attach match the single-argument inflate above.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, com.dravozo.ucboost.R.layout.fragment_home, null, false, component);
    }
    /**
     * The view should be the root of a fragment_home inflation, because the lookup is done against
     * that layout id.
     */
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a general ViewDataBinding for the layout id, so the result is cast
        // to this type.
        return (FragmentHomeBinding)bind(component, view, com.dravozo.ucboost.R.layout.fragment_home);
    }
}
