/*
 * View binding for the website layout. It inflates the layout and looks up the ad view, horizontal
 * progress bar, swipe container and web view by id. If any is missing it fails with the resource
 * name, so callers receive either a complete binding or an exception.
 */
package com.dravozo.ucboost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;
import com.dravozo.ucboost.R;

/**
 * Binding for activity_website. Its root must be a LinearLayout.
 */
public final class ActivityWebsiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ProgressBar progressHorizontal;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final WebView webViewHome;

  private ActivityWebsiteBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull ProgressBar progressHorizontal, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull WebView webViewHome) {
    this.rootView = rootView;
    this.adView = adView;
    this.progressHorizontal = progressHorizontal;
    this.swipeContainer = swipeContainer;
    this.webViewHome = webViewHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebsiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebsiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and added by hand below, so bind receives the layout's
    // own root rather than the parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_website, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebsiteBinding bind(@NonNull View rootView) {
    // Reports the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so when a lookup fails and the block is left, id names
    // the missing view.
    missingId: {
      id = R.id.adView;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.progressHorizontal;
      ProgressBar progressHorizontal = rootView.findViewById(id);
      if (progressHorizontal == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.webViewHome;
      WebView webViewHome = rootView.findViewById(id);
      if (webViewHome == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout with any other root type throws a
      // ClassCastException.
      return new ActivityWebsiteBinding((LinearLayout) rootView, adView, progressHorizontal,
          swipeContainer, webViewHome);
    }
    // getResourceName gives the full package:type/entry name of the missing id, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
