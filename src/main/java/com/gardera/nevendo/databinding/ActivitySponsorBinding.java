/*
 * Keeps references to the sponsor screen's views: an ad image, a spinner with its LinearLayout
 * container, a RecyclerView, a SwipeRefreshLayout, and the included scan button and app bar
 * layouts. inflate loads the layout and passes its root to bind. bind resolves seven ids in order,
 * wraps llscan and toolbar1 in their own binding classes, and constructs the object only when all
 * are present. A missing id ends the lookup and raises a NullPointerException that names it.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;

public final class ActivitySponsorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivAd;

  /**
   * Binding for the included scan button layout, created from the view with id R.id.llscan.
   */
  @NonNull
  public final ScanButtonBinding llscan;

  @NonNull
  public final LinearLayout llspinner;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * Binding for the included app bar layout under R.id.toolbar1.
   */
  @NonNull
  public final AppBarBinding toolbar1;

  /**
   * Called only from bind, after every lookup has succeeded.
   */
  private ActivitySponsorBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivAd, @NonNull ScanButtonBinding llscan,
      @NonNull LinearLayout llspinner, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatSpinner spinner, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull AppBarBinding toolbar1) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.llscan = llscan;
    this.llspinner = llspinner;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
    this.swipeToRefresh = swipeToRefresh;
    this.toolbar1 = toolbar1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySponsorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySponsorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, and parent only lends layout params;
    // the addView below needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sponsor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySponsorBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivAd;
      AppCompatImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.llscan;
      View llscan = ViewBindings.findChildViewById(rootView, id);
      if (llscan == null) {
        break missingId;
      }
      // The raw view is replaced by its binding, which is what the llscan field stores.
      ScanButtonBinding binding_llscan = ScanButtonBinding.bind(llscan);

      id = R.id.llspinner;
      LinearLayout llspinner = ViewBindings.findChildViewById(rootView, id);
      if (llspinner == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spinner;
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar1;
      View toolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar1 == null) {
        break missingId;
      }
      AppBarBinding binding_toolbar1 = AppBarBinding.bind(toolbar1);

      // Casting assumes a RelativeLayout root; any other root type throws ClassCastException.
      return new ActivitySponsorBinding((RelativeLayout) rootView, ivAd, binding_llscan, llspinner,
          recyclerView, spinner, swipeToRefresh, binding_toolbar1);
    }
    // id still holds the failed lookup, so the exception names the first missing view. For
    // example, a layout without swipeToRefresh stops there, and toolbar1 is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
